package unnamed;

import android.content.DialogInterface;

import com.unionpay.upomp.lthj.plugin.ui.InitDialog;

public class QuitCancelListener implements
DialogInterface.OnClickListener {
final InitDialog dialog;

public QuitCancelListener(InitDialog dialog){
	this.dialog = dialog;
}
		/**
		 * Takes no action on any button.
		 */
		public void onClick(DialogInterface dialog, int which) {
		}
}
