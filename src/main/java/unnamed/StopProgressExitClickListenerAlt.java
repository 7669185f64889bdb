/*
 * Click handler that stops the shared progress dialog first and then calls UiUtil.exitApp to clear
 * state and finish each open screen.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.upomp.lthj.plugin.ui.NetMediator;

class StopProgressExitClickListenerAlt implements OnClickListener {
	final NetDialogHost owner;
	
	StopProgressExitClickListenerAlt(NetDialogHost host) {
		owner = host;
	}
	
	@Override
	public void onClick(View v) 
	{
		NetMediator.getNetMediator().stopProgressDialog();
		UiUtil.exitApp();
	}

}
