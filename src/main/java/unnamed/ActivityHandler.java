package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.IndexActivity;

public class ActivityHandler extends Handler {

	final IndexActivity activity;

	public ActivityHandler(IndexActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case IndexActivity.MSG_RESIZE:
			if (msg.arg1 == IndexActivity.BIGGER) {
				activity.findViewById(PluginLink.getIdupomp_lthj_main_radio()).setVisibility(View.VISIBLE);
			} else {
				activity.findViewById(PluginLink.getIdupomp_lthj_main_radio()).setVisibility(View.GONE);
			}
			break;

		default:
			break;
		}
		// Every message, whether handled above or not, is still passed to the base Handler.
		super.handleMessage(msg);
	}

}
