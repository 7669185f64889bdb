/*
 * Dismisses the dialog whose button was pressed and does nothing else, so the bank screen's state
 * stays unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import com.unionpay.upomp.lthj.plugin.ui.BankManagerActivity;

public class RemoveBindNoListener2 implements DialogInterface.OnClickListener {

	final BankManagerActivity activity;

	public RemoveBindNoListener2(BankManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
