/*
 * On a click, closes the shared progress window through the NetMediator singleton, then has the
 * bank screen show its card list again through triggerShowBankList.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.upomp.lthj.plugin.ui.BankManagerActivity;
import com.unionpay.upomp.lthj.plugin.ui.NetMediator;

public class PanRemoveOkListener implements OnClickListener {

	final BankManagerActivity activity;

	public PanRemoveOkListener(BankManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NetMediator.getNetMediator().stopProgressDialog();
		BankManagerActivity.triggerShowBankList(activity);
	}
}
