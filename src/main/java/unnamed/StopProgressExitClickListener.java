/*
 * Click handler that closes the shared progress dialog and then shuts the plugin down through
 * UiUtil.exitApp, which clears state and finishes the open screens.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.upomp.lthj.plugin.ui.NetMediator;

class StopProgressExitClickListener implements OnClickListener {
	final NetDialogHost owner;
	
	StopProgressExitClickListener(NetDialogHost host) {
		owner = host;
	}
	
	@Override
	public void onClick(View v) 
	{
		NetMediator.getNetMediator().stopProgressDialog();
		UiUtil.exitApp();
	}

}
