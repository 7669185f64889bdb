package unnamed;

import android.content.Context;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.TradeManagerActivity;

public class MacFocusListener implements OnFocusChangeListener {

	final TradeManagerActivity activity;

	public MacFocusListener(TradeManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The listener must be attached to an EditText, or this cast throws.
		EditText edit = (EditText) v;
		InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edit
				.getWindowToken(), 0);
		// An empty field passes; "12345" (5 chars) and "1234567" (7) both get the error.
		if (edit.getText() != null
				&& edit.length() > 0) {
			String mobileMac = edit.getText().toString();
			if (mobileMac.length() != 6) {
				edit
						.setError(
								activity.getString(PluginLink.getStringupomp_lthj_mobileMacError_Length_prompt()));
			}
		}
	}
}
