package unnamed;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;

public class SafeAskFocusListener implements OnFocusChangeListener {

	final AccountManagerActivity activity;

	public SafeAskFocusListener(AccountManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// An empty field is not checked.
		if (AccountManagerActivity.getSafeAskEditText(activity).getText() != null
				&& AccountManagerActivity.getSafeAskEditText(activity).length() > 0) {
			String str = AccountManagerActivity.getSafeAskEditText(activity).getText().toString();
			if (str.length() > 30) {
				AccountManagerActivity.getSafeAskEditText(activity).setError(
						activity.getString(PluginLink
								.getStringupomp_lthj_safeAsk_error()));
			}
		}
	}
}
