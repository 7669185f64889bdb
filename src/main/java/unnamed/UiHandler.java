/*
 * Runs on the main looper and takes a Bitmap in msg.obj. It shows the bitmap in the trade screen's
 * check-word image and hides that screen's progress bar.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.unionpay.upomp.lthj.plugin.ui.TradeManagerActivity;

public class UiHandler extends Handler {

	final TradeManagerActivity activity;

	public UiHandler(TradeManagerActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Bitmap checkWordBitmap = (Bitmap) msg.obj;
		// A null bitmap, or a screen without the image view, leaves the view as it is and the
		// progress bar showing.
		if (checkWordBitmap != null && TradeManagerActivity.getCheckWordImage(activity) != null) {
			TradeManagerActivity.getCheckWordImage(activity).setVisibility(View.VISIBLE);
			TradeManagerActivity.getCheckWordImage(activity).setImageBitmap(checkWordBitmap);
			if (TradeManagerActivity.getProgressBar(activity) != null) {
				TradeManagerActivity.getProgressBar(activity).setVisibility(View.GONE);
			}
		}
	}
}
