/*
 * Runs one countdown tick on the bank screen, sending the value to the screen's handler before
 * lowering it. From 60, the messages go 60 through 0 and then -1; after -1 the task cancels and
 * clears itself and resets the count to 60.
 */
package unnamed;

import android.os.Message;

import com.unionpay.upomp.lthj.plugin.ui.BankManagerActivity;

import java.util.TimerTask;

public class RefreshTimerTask2 extends TimerTask {

	final BankManagerActivity activity;

	public RefreshTimerTask2(BankManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = Message.obtain();
		msg.obj = activity.countdown + "";
		BankManagerActivity.getHandler(activity).sendMessage(msg);
		if (activity.countdown < 0) {
			activity.countdownTask.cancel();
			activity.countdownTask = null;
			activity.countdown = 60;
		} else {
			activity.countdown--;
		}
	}
}
