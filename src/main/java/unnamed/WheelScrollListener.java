package unnamed;

import com.unionpay.upomp.lthj.wheel.widget.WheelView;

/**
 * Notified at the start and the end of a wheel's scroll, each with the wheel concerned.
 */
public interface WheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed.
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * Callback method to be invoked when scrolling ended.
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed.
	 */
	void onScrollingFinished(WheelView wheel);
}
