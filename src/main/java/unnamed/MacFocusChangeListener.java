package unnamed;

import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;

public class MacFocusChangeListener implements OnFocusChangeListener {
	final AccountManagerActivity activity;
	
	public MacFocusChangeListener(AccountManagerActivity a) {
		activity = a;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Hides the soft keyboard on every focus change, both gaining and losing.
		InputMethodManager imm = (InputMethodManager) AccountManagerActivity.getMobileMacEditText(activity).getContext().getSystemService(activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(AccountManagerActivity.getMobileMacEditText(activity).getWindowToken(), 0);
		// Empty input is not flagged; any non-empty code whose length is not exactly 6 gets an
		// error.
		if (AccountManagerActivity.getMobileMacEditText(activity).getText() != null
				&& AccountManagerActivity.getMobileMacEditText(activity).length() > 0
				&& AccountManagerActivity.getMobileMacEditText(activity).getText().toString().length() != 6) {
			AccountManagerActivity.getMobileMacEditText(activity).setError(activity.getString(PluginLink.getStringupomp_lthj_mobileMacError_Length_prompt()));
		}
	}

}
