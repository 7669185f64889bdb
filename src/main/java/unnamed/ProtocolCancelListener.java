/*
 * On a click on any view, dismisses the Dialog it was given at construction.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

public class ProtocolCancelListener implements OnClickListener {
	private final Dialog dialog;

	public ProtocolCancelListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
