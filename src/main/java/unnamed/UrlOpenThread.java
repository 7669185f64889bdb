package unnamed;

import android.graphics.Bitmap;
import android.os.Message;

import com.unionpay.upomp.lthj.plugin.ui.TradeManagerActivity;

/**
 * Downloads the check-code image off the UI thread and hands it to the trade screen's handler.
 */
public class UrlOpenThread extends Thread {
	public String url;
	final TradeManagerActivity activity;

	public UrlOpenThread(TradeManagerActivity activity, String url) {
		super();
		this.activity = activity;
		this.url = url;
	}

	public void run() {
		// A null bitmap is still sent, so the receiving handler must accept a Bitmap or null in
		// msg.obj.
		Bitmap bitmap = UiUtil.downloadBitmap(url);
		Message msg = Message.obtain();
		msg.obj = bitmap;
		TradeManagerActivity.getErrorHandler(activity).sendMessage(msg);
	}
}
