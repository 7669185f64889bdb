package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.BankManagerActivity;
import com.unionpay.upomp.lthj.plugin.ui.IndexActivity;
import com.unionpay.upomp.lthj.plugin.ui.TradeManagerActivity;

public class NoCardConfirmClickListener implements OnClickListener {
	final TradeManagerActivity activity;

	public NoCardConfirmClickListener(TradeManagerActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View v) {
		AppState.getInstance().skipSetup = true;
		IndexActivity.instance.main_radio.check(PluginLink.getIdupomp_lthj_radio_button2());
		IndexActivity.instance.getTabHost().setCurrentTabByTag("bank_tab");
		// The static instance may be null, in which case only the tab changes.
		if (BankManagerActivity.instance != null) {
			BankManagerActivity.instance.setBindBankView((byte)1);
		}
	}

}
