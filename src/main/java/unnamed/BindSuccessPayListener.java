/*
 * On click, closes NetMediator's progress dialog and switches the shared IndexActivity to the tab
 * tagged "trade_tab".
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.IndexActivity;
import com.unionpay.upomp.lthj.plugin.ui.BankManagerActivity;
import com.unionpay.upomp.lthj.plugin.ui.NetMediator;

public class BindSuccessPayListener implements OnClickListener {

	final BankManagerActivity activity;

	public BindSuccessPayListener(BankManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NetMediator.getNetMediator().stopProgressDialog();
		// Checks the radio button before setting the tab; IndexActivity.instance must already be
		// set, or this throws NullPointerException.
		IndexActivity.instance.main_radio.check(PluginLink.getIdupomp_lthj_radio_button0());
		IndexActivity.instance.getTabHost().setCurrentTabByTag("trade_tab");
	}
}
