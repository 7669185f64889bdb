package unnamed;

import android.content.Context;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;

public class AccountMobileNumFocusListener implements OnFocusChangeListener {

	final AccountManagerActivity activity;

	public AccountMobileNumFocusListener(AccountManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The keyboard is hidden on both focus gain and focus loss.
		InputMethodManager imm = (InputMethodManager) AccountManagerActivity
				.getMobileNumEditText(activity).getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(AccountManagerActivity
				.getMobileNumEditText(activity).getWindowToken(), 0);
		if (AccountManagerActivity.getMobileNumEditText(activity).getText() != null
				&& AccountManagerActivity.getMobileNumEditText(activity).length() > 0) {
			String mobileNum = AccountManagerActivity.getMobileNumEditText(activity).getText().toString();
			if (mobileNum.length() != 11) {
				AccountManagerActivity.getMobileNumEditText(activity).setError(
						activity.getString(PluginLink
								.getStringupomp_lthj_validateNum_Length_prompt()));
			}
		}
	}
}
