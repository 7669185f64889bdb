/*
 * Runs one countdown tick on the trade screen each time it fires. It sends the current countdown
 * as a string to the screen's response handler and then lowers it by one. Starting from 60, it
 * sends 60 down to 0 and then -1; on that last run it cancels and clears countdownTask and resets
 * the countdown to 60.
 */
package unnamed;

import android.os.Message;

import com.unionpay.upomp.lthj.plugin.ui.TradeManagerActivity;

import java.util.TimerTask;

public class RefreshTimerTask extends TimerTask {

	final TradeManagerActivity activity;

	public RefreshTimerTask(TradeManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = Message.obtain();
		msg.obj = activity.countdown + "";
		TradeManagerActivity.getResponseHandler(activity).sendMessage(msg);
		if (activity.countdown < 0) {
			activity.countdownTask.cancel();
			activity.countdownTask = null;
			activity.countdown = 60;
		} else {
			activity.countdown--;
		}
	}
}
