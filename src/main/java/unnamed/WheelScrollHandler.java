package unnamed;

import android.os.Handler;
import android.os.Message;

import com.unionpay.upomp.lthj.wheel.widget.WheelView;

public class WheelScrollHandler extends Handler {

	final WheelView wheelView;

	public WheelScrollHandler(WheelView wheelView) {
		super();
		this.wheelView = wheelView;
	}

	@Override
	public void handleMessage(Message msg) {
		WheelView.getScroller(wheelView).computeScrollOffset();
		int currY = WheelView.getScroller(wheelView).getCurrY();
		// Delta is last minus current, so moving from Y 100 to Y 90 scrolls by +10.
		int delta = WheelView.getLastScrollY(wheelView) - currY;
		WheelView.setLastScrollY(wheelView, currY);
		if (delta != 0) {
			WheelView.doScroll(wheelView, delta);
		}

		// once the final Y is reached, finish the scroll manually
		if (Math.abs(currY - WheelView.getScroller(wheelView).getFinalY()) < 1) {
			currY = WheelView.getScroller(wheelView).getFinalY();
			WheelView.getScroller(wheelView).forceFinished(true);
		}
		// When finished, a MSG_SCROLL message calls onScrollStopped and any other code calls
		// notifyScrollStopped.
		if (!WheelView.getScroller(wheelView).isFinished()) {
			WheelView.getScrollHandler(wheelView).sendEmptyMessage(msg.what);
		} else if (msg.what == WheelView.MSG_SCROLL) {
			WheelView.onScrollStopped(wheelView);
		} else {
			wheelView.notifyScrollStopped();
		}
	}
}
