/*
 * Requests an SMS code for the mobile number typed on the account screen, once that number passes
 * InputValidator's mobile check.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;

public class ChangePhoneNumMacClickListener implements OnClickListener {

	final AccountManagerActivity activity;

	public ChangePhoneNumMacClickListener(AccountManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The code goes to the new number typed on the change-number page.
		if (!InputValidator.validateMobileNum(activity,
				AccountManagerActivity.getMobileNumEditText(activity))) {
			// A failed check has already shown its alert, so the click ends here with no request
			// sent.
			return;
		}
		UiUtil.requestMobileMac(AccountManagerActivity
				.getMobileNumEditText(activity).getText().toString(), "", "5",
				activity, AccountManagerActivity.getMobileMacProgressBar(activity));
	}
}
