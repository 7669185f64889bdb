/*
 * Focus listener for a code field that hides the soft keyboard on every focus change, whether
 * focus is gained or lost. It flags a length error when the field holds text that is not exactly
 * six characters long.
 */
package unnamed;

import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;

public class MacFocusChangeListener implements OnFocusChangeListener {
	final AccountManagerActivity activity;
	
	public MacFocusChangeListener(AccountManagerActivity a) {
		activity = a;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The cast assumes this listener is attached only to an EditText.
		EditText edit = (EditText) v;
		InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
		// An empty field gets no error. For example, "12345" shows the prompt, while "123456" and
		// "" do not.
		if (edit.getText() != null
				&& edit.length() > 0
				&& edit.getText().toString().length() != 6) {
			edit.setError(activity.getString(PluginLink.getStringupomp_lthj_mobileMacError_Length_prompt()));
		}
	}

}
