package unnamed;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;

public class AccountLoginFocusListener implements OnFocusChangeListener {

	final AccountManagerActivity activity;

	public AccountLoginFocusListener(AccountManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// An empty field is not checked.
		if (AccountManagerActivity.getLoginEditText(activity).getText() != null
				&& AccountManagerActivity.getLoginEditText(activity).length() > 0) {
			String str = AccountManagerActivity.getLoginEditText(activity).getText().toString();
			if (str.length() < 6 || str.length() > 20) {
				AccountManagerActivity.getLoginEditText(activity).setError(
						activity.getString(PluginLink
								.getStringupomp_lthj_validateChars_Format_prompt2()));
			}
		}
	}
}
