package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;
import com.unionpay.upomp.lthj.plugin.ui.BankManagerActivity;
import com.unionpay.upomp.lthj.plugin.ui.IndexActivity;
import com.unionpay.upomp.lthj.plugin.ui.NetMediator;

public class BankTabClickListener implements OnClickListener {

	final AccountManagerActivity activity;

	public BankTabClickListener(AccountManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NetMediator.getNetMediator().stopProgressDialog();
		AppState.getInstance().skipSetup = true;
		IndexActivity.instance.main_radio.check(PluginLink.getIdupomp_lthj_radio_button2());
		IndexActivity.instance.getTabHost().setCurrentTabByTag("bank_tab");
		// The static instance may be null, so the bind-bank view is set to mode 0 only when a bank
		// screen instance is present; otherwise only the tab changes.
		if (BankManagerActivity.instance != null) {
			BankManagerActivity.instance.setBindBankView((byte)0);
		}
	}
}
