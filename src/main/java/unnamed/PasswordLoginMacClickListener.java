/*
 * On a click, checks the account screen's mobile field with InputValidator and stops if the check
 * fails. Otherwise it passes that number, an empty second argument and type "3" to
 * UiUtil.requestMobileMac, together with the screen's SMS progress bar.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;

public class PasswordLoginMacClickListener implements OnClickListener {

	final AccountManagerActivity activity;

	public PasswordLoginMacClickListener(AccountManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The code goes to the number typed on the forgotten-password page.
		if (!InputValidator.validateMobileNum(activity,
				AccountManagerActivity.getMobileNumEditText(activity))) {
			return;
		}
		UiUtil.requestMobileMac(AccountManagerActivity
				.getMobileNumEditText(activity).getText().toString(), "", "3",
				activity, AccountManagerActivity.getMobileMacProgressBar(activity));
	}
}
