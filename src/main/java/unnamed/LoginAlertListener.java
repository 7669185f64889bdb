package unnamed;

import android.content.DialogInterface;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;
import com.unionpay.upomp.lthj.plugin.ui.IndexActivity;

public class LoginAlertListener implements
		android.content.DialogInterface.OnClickListener {
	final IndexActivity activity;

	public LoginAlertListener(IndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any exception here, such as a null static instance, is printed and swallowed, which can
		// leave the switch half done.
		try {
			IndexActivity.instance.main_radio.check(PluginLink
					.getIdupomp_lthj_radio_button1());
			IndexActivity.getTabHost(activity).setCurrentTabByTag("account_tab");
			AccountManagerActivity.instance.setLoginActivity(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
