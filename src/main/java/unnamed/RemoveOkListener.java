/*
 * On a click, starts the card removal through BankManagerActivity.triggerDeletePan for the bank
 * screen it was built with.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.upomp.lthj.plugin.ui.BankManagerActivity;

public class RemoveOkListener implements OnClickListener {

	final BankManagerActivity activity;

	public RemoveOkListener(BankManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BankManagerActivity.triggerDeletePan(activity);
	}
}
