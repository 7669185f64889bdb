/*
 * On any button of its dialog, starts the card removal through
 * BankManagerActivity.triggerDeletePan. The dialog itself is not dismissed here.
 */
package unnamed;

import android.content.DialogInterface;

import com.unionpay.upomp.lthj.plugin.ui.BankManagerActivity;

public class RemoveBindVerifyListener implements DialogInterface.OnClickListener {

	final BankManagerActivity activity;

	public RemoveBindVerifyListener(BankManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BankManagerActivity.triggerDeletePan(activity);
	}
}
