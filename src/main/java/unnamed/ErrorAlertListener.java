package unnamed;

import android.content.DialogInterface;

import com.unionpay.upomp.lthj.plugin.ui.IndexActivity;

public class ErrorAlertListener implements
		android.content.DialogInterface.OnClickListener {
	final IndexActivity activity;

	public ErrorAlertListener(IndexActivity activity) {
		this.activity = activity;
	}

	/**
	 * Any button of the dialog exits the app, whatever the value of which.
	 */
	public void onClick(DialogInterface dialog, int which) {
		UiUtil.exitApp();
	}
}
