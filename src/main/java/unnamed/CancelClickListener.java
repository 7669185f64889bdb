/*
 * Dismisses the progress dialog shown by NetMediator when clicked, with no other effect on the
 * account screen.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;
import com.unionpay.upomp.lthj.plugin.ui.NetMediator;

public class CancelClickListener implements OnClickListener {

	final AccountManagerActivity activity;

	public CancelClickListener(AccountManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NetMediator.getNetMediator().stopProgressDialog();
	}
}
