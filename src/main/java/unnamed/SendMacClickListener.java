/*
 * On a click, checks the bank screen's mobile field with InputValidator and stops if the check
 * fails. Otherwise it asks UiUtil.requestMobileMac for a code with type "6", showing the screen's
 * progress bar.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.unionpay.upomp.lthj.plugin.ui.BankManagerActivity;

public class SendMacClickListener implements OnClickListener {

	final BankManagerActivity activity;

	public SendMacClickListener(BankManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		EditText mobileEdit = BankManagerActivity.getMobileEdit(activity);
		if (!InputValidator.validateMobileNum(activity, mobileEdit)) {
			return;
		}
		// The masked stored number stands for the member's own mobile.
		String mobile = mobileEdit.getText().toString();
		// A value such as 138****1234 holds an asterisk, so the full number kept in
		// AppState.mobileNum is sent instead.
		if (mobile.contains("*")) {
			mobile = AppState.getInstance().mobileNum.toString();
		}
		UiUtil.requestMobileMac(mobile, "", "6", activity, BankManagerActivity.getMacProgress(activity));
	}
}
