/*
 * Click handler that marks the user as logged out in shared state, closes any progress dialog, and
 * moves the index screen to the account tab. If the account screen already exists, it is also told
 * it is no longer in login mode.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;
import com.unionpay.upomp.lthj.plugin.ui.IndexActivity;
import com.unionpay.upomp.lthj.plugin.ui.NetMediator;

class AccountTabClickListener implements OnClickListener {
	final NetDialogHost owner;
	
	AccountTabClickListener(NetDialogHost host) {
		owner = host;
	}
	
	@Override
	public void onClick(View v) {
		AppState.getInstance().loggedIn = false;
		NetMediator.getNetMediator().stopProgressDialog();
		// Both the radio button and the tab are set, so the tab bar's checked button matches the
		// tab that is shown.
		IndexActivity.instance.main_radio.check(PluginLink
				.getIdupomp_lthj_radio_button1());
		IndexActivity.instance.getTabHost().setCurrentTabByTag("account_tab");
		// The account screen may not have been created yet, so it is only updated when its static
		// instance is set.
		if (AccountManagerActivity.instance != null)
		{
			AccountManagerActivity.instance.setLoginActivity(false);	
		}
	}

}
