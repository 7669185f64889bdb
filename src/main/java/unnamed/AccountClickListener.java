/*
 * Click handler that checks the mobile number on the account screen and, only if it passes, asks
 * UiUtil.requestMobileMac for an SMS code for it, using that screen's progress bar.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;

public class AccountClickListener implements OnClickListener {

	final AccountManagerActivity activity;

	public AccountClickListener(AccountManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// If validation fails, no request is sent.
		if (!InputValidator.validateMobileNum(activity,
				AccountManagerActivity.getMobileNumEditText(activity))) {
			return;
		}
		UiUtil.requestMobileMac(AccountManagerActivity
				.getMobileNumEditText(activity).getText().toString(), "", "2",
				activity, AccountManagerActivity.getMobileMacProgressBar(activity));
	}
}
