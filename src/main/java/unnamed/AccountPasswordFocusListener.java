package unnamed;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;

public class AccountPasswordFocusListener implements OnFocusChangeListener {

	final AccountManagerActivity activity;

	public AccountPasswordFocusListener(AccountManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// An empty field is not checked.
		if (AccountManagerActivity.getPasswordEditText(activity).getText() != null
				&& AccountManagerActivity.getPasswordEditText(activity).length() > 0) {
			String str = AccountManagerActivity.getPasswordEditText(activity).getText().toString();
			if (str.length() < 6 || str.length() > 12) {
				AccountManagerActivity.getPasswordEditText(activity).setError(
						activity.getString(PluginLink
								.getStringupomp_lthj_validateChars_Format_prompt()));
			}
		}
	}
}
