/*
 * Click handler that closes the shared network progress dialog through the NetMediator singleton
 * and does nothing else.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.upomp.lthj.plugin.ui.NetMediator;

class StopProgressClickListener implements OnClickListener {
	final NetDialogHost owner;
	
	StopProgressClickListener(NetDialogHost host) {
		owner = host;
	}
	
	@Override
	public void onClick(View v) 
	{
		NetMediator.getNetMediator().stopProgressDialog();
	}

}
