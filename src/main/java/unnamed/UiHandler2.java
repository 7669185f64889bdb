/*
 * Runs on the main looper and turns countdown strings sent by the bank screen's timer into the
 * state of its SMS button.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;

import com.unionpay.upomp.lthj.plugin.ui.BankManagerActivity;

/**
 * Shows the seconds left on the SMS button while the countdown runs, then restores it.
 */
public class UiHandler2 extends Handler {

	final BankManagerActivity activity;

	/**
	 * Saved at the first message this handler ever gets and never cleared, so every countdown ends
	 * by restoring that same text.
	 */
	private CharSequence buttonText;

	public UiHandler2(BankManagerActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Button button = BankManagerActivity.getMacButton(activity);
		if (button == null) {
			return;
		}
		if (buttonText == null) {
			buttonText = button.getText();
		}
		// For example, "5" disables the button and shows "5秒", while "-1" enables it and puts the
		// saved text back.
		int seconds = Integer.parseInt((String) msg.obj);
		if (seconds >= 0) {
			button.setEnabled(false);
			button.setText(seconds + "秒");
		} else {
			button.setEnabled(true);
			button.setText(buttonText);
		}
	}
}
