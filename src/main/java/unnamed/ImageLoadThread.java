/*
 * Worker thread that downloads one bitmap from url and posts it to the account screen's refresh
 * handler as the message object. The object is null when the download fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Message;

import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;

public class ImageLoadThread extends Thread {
	public String url;
	final AccountManagerActivity activity;
	
	public ImageLoadThread(AccountManagerActivity activity,String url) {
		super();
		this.activity = activity;
		this.url = url;
	}
	public void run() {
		// The blocking network read happens on this thread; only the finished Message is handed to
		// the handler.
		Bitmap bitmap = UiUtil.downloadBitmap(url);
		Message msg = Message.obtain();
		msg.obj = bitmap;
		AccountManagerActivity.getRefreshHandler(activity).sendMessage(msg);
	}
	
}
