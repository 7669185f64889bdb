/*
 * Quit button handler for the start dialog: it dismisses the InitDialog given at construction
 * rather than the interface passed to onClick, then calls UiUtil.exitApp.
 */
package unnamed;

import android.content.DialogInterface;

import com.unionpay.upomp.lthj.plugin.ui.InitDialog;

public class QuitConfirmListener implements DialogInterface.OnClickListener {
	final InitDialog dialog;

	public QuitConfirmListener(InitDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Closes the start dialog and ends the plug-in.
	 */
	public void onClick(DialogInterface d, int which) {
		dialog.dismiss();
		UiUtil.exitApp();
	}
}
