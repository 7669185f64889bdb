/*
 * Dismisses the dialog whichever button is pressed; which is not read.
 */
package unnamed;

import android.content.DialogInterface;

public class AlertOkListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
