/*
 * A press on any button it is attached to dismisses the dialog and does nothing more.
 */
package unnamed;

import android.content.DialogInterface;

import com.unionpay.upomp.lthj.plugin.ui.BankManagerActivity;

public class DefaultPanDialogListener implements DialogInterface.OnClickListener {

	final BankManagerActivity activity;

	public DefaultPanDialogListener(BankManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
