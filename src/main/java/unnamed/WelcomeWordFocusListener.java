package unnamed;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;

public class WelcomeWordFocusListener implements OnFocusChangeListener {

	final AccountManagerActivity activity;

	public WelcomeWordFocusListener(AccountManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// An empty field is not checked.
		if (AccountManagerActivity.getWelcomeWordEditText(activity).getText() != null
				&& AccountManagerActivity.getWelcomeWordEditText(activity).length() > 0) {
			String str = AccountManagerActivity.getWelcomeWordEditText(activity).getText().toString();
			if (str.length() > 20) {
				AccountManagerActivity.getWelcomeWordEditText(activity).setError(
						activity.getString(PluginLink
								.getStringupomp_lthj_welcomeWord_error()));
			}
		}
	}
}
