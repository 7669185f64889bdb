package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;

public class BitmapHandler extends Handler {

	final AccountManagerActivity activity;

	public BitmapHandler(AccountManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any obj other than a Bitmap or null makes this cast throw ClassCastException.
		Bitmap checkWordBitmap = (Bitmap) msg.obj;
		if (checkWordBitmap != null) {
			AccountManagerActivity.getCheckWordImage(activity).setVisibility(View.VISIBLE);
			AccountManagerActivity.getCheckWordImage(activity).setImageBitmap(
					checkWordBitmap);
			AccountManagerActivity.getLoginProgressBar(activity).setVisibility(View.GONE);
		}
	}
}
