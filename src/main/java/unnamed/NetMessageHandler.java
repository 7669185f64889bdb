package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.unionpay.upomp.lthj.plugin.ui.NetMediator;

/**
 * Runs on the main thread, so progress text posted from another thread
 * is applied to the dialog there.
 */
public class NetMessageHandler extends Handler {
	final NetMediator  netMediator;
	
	public NetMessageHandler (NetMediator netmediator) {
		super(Looper.getMainLooper());
		netMediator = netmediator;
	}
	
	public void handleMessage(android.os.Message msg) {
		String str = (String) msg.obj;
		// The message is only applied while a progress dialog exists; otherwise it is dropped.
		if (NetMediator.getProgressDialog(netMediator) != null){
			netMediator.setProgressDialogMessage(str);
		}
	}
}
