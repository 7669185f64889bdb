package unnamed;

import android.os.Message;

import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {

	final AccountManagerActivity activity;

	public CountdownTask(AccountManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {

		Message msg = Message.obtain();
		msg.obj = activity.countDown + "";
		AccountManagerActivity.getResponseHandler(activity).sendMessage(msg);
		// Starting from 60, the handler receives 60 down to -1, which is 62 messages, before the
		// reset.
		if (activity.countDown < 0) {		
			activity.countdownTask.cancel();
			activity.countdownTask = null;
			activity.countDown = 60;
		} else {
			activity.countDown--;
		}
	}
}
