package unnamed;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;

public class PasswordRewriteFocusListener implements OnFocusChangeListener {

	final AccountManagerActivity activity;

	public PasswordRewriteFocusListener(AccountManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// A non-empty repeat that differs from the password gets the error.
		if (AccountManagerActivity.getPasswordRewriteEditText(activity).getText() != null
				&& AccountManagerActivity.getPasswordRewriteEditText(activity).length() > 0) {
			String str = AccountManagerActivity.getPasswordRewriteEditText(activity).getText().toString();
			if (!str.equals(AccountManagerActivity.getPasswordEditText(activity).getText().toString())) {
				AccountManagerActivity.getPasswordRewriteEditText(activity).setError(
						activity.getString(PluginLink
								.getStringupomp_lthj_passwordRewrite_error()));
			}
		}
	}
}
