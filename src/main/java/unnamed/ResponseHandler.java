/*
 * Runs on the main looper and updates the SMS-code button of the one screen it was built for; the
 * field for the other screen stays null. A message whose value is 0 or more disables the button
 * and shows the seconds. A negative value enables the button again and restores its earlier text.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;

import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;
import com.unionpay.upomp.lthj.plugin.ui.TradeManagerActivity;

/**
 * Shows the seconds left on the SMS button of the account or the trade screen.
 */
public class ResponseHandler extends Handler {

	private AccountManagerActivity account;
	private TradeManagerActivity trade;
	private CharSequence label;

	public ResponseHandler(AccountManagerActivity activity) {
		super(Looper.getMainLooper());
		this.account = activity;
	}

	public ResponseHandler(TradeManagerActivity activity) {
		super(Looper.getMainLooper());
		this.trade = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Button button = account != null ? AccountManagerActivity.getMobileMacButton(account)
				: TradeManagerActivity.getMobileMacButton(trade);
		if (button == null) {
			return;
		}
		// msg.obj must be a numeric String; anything else throws ClassCastException or
		// NumberFormatException.
		int seconds = Integer.parseInt((String) msg.obj);
		if (seconds >= 0) {
			// The label is saved only at the first tick of a countdown, so a text like "59秒" is
			// never kept as the label.
			if (label == null) {
				label = button.getText();
			}
			button.setEnabled(false);
			button.setText(seconds + "秒");
		} else {
			button.setEnabled(true);
			if (label != null) {
				button.setText(label);
			}
			// Cleared so that the next countdown saves the button's text afresh.
			label = null;
		}
	}
}
