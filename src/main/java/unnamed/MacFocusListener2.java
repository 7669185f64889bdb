/*
 * On each focus change, hides the soft keyboard and sets an error on the code field when it holds
 * some text but not exactly six characters.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.BankManagerActivity;

public class MacFocusListener2 implements OnFocusChangeListener {

	final BankManagerActivity activity;

	public MacFocusListener2(BankManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		EditText macEdit = (EditText) v;
		InputMethodManager imm = (InputMethodManager) macEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(macEdit.getWindowToken(), 0);
		// An empty field gives length 0 and is skipped, so no error appears until something is
		// typed; 5 or 7 characters get the prompt.
		if (macEdit.length() > 0 && macEdit.length() != 6) {
			macEdit.setError(activity.getString(PluginLink.getStringupomp_lthj_mobileMacError_Length_prompt()));
		}
	}
}
