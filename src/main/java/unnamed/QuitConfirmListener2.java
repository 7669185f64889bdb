/*
 * Calls UiUtil.exitApp on any button of its dialog, without dismissing the dialog first.
 */
package unnamed;

import android.content.DialogInterface;

public class QuitConfirmListener2 implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		UiUtil.exitApp();
	}
}
