package unnamed;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;

public class EmailFocusListener implements OnFocusChangeListener {

	final AccountManagerActivity activity;

	public EmailFocusListener(AccountManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// An empty field is not checked.
		if (AccountManagerActivity.getEmailEditText(activity).getText() != null
				&& AccountManagerActivity.getEmailEditText(activity).length() > 0) {
			String str = AccountManagerActivity.getEmailEditText(activity).getText().toString();
			if (!str.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")) {
				AccountManagerActivity.getEmailEditText(activity).setError(
						activity.getString(PluginLink
								.getStringupomp_lthj_emailFormat_error()));
			}
		}
	}
}
