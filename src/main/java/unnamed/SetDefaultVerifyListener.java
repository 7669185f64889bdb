/*
 * On any button of its dialog, makes the card the default through
 * BankManagerActivity.triggerSetDefaultPan. The dialog is not dismissed here.
 */
package unnamed;

import android.content.DialogInterface;

import com.unionpay.upomp.lthj.plugin.ui.BankManagerActivity;

public class SetDefaultVerifyListener implements DialogInterface.OnClickListener {

	final BankManagerActivity activity;

	public SetDefaultVerifyListener(BankManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BankManagerActivity.triggerSetDefaultPan(activity);
	}
}
