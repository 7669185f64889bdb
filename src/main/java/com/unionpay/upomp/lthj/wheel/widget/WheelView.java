/*
 * A vertical picker drawn by hand. The position is currentItem plus scrollingOffset. doScroll
 * turns each whole item height of offset into one index step, clamped to the adapter's range, and
 * justify animates what is left toward zero. Drags move the wheel through the GestureDetector. A
 * fling starts the Scroller and posts MSG_SCROLL to scrollHandler, and a settle posts MSG_JUSTIFY.
 * The static helpers at the end open the scroller, lastScrollY, doScroll and justify to code
 * outside the class. Listeners hear once when a scroll starts and once when it stops.
 */
package com.unionpay.upomp.lthj.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import unnamed.WheelAdapter;
import unnamed.WheelScrollHandler;
import unnamed.WheelScrollListener;

/**
 * A vertical wheel: shows the adapter's items around the chosen one, scrolls by drag and fling
 * and settles on an item.
 */
public class WheelView extends View {
	private static final int ITEM_HEIGHT_DP = 36;
	private static final int VISIBLE_ITEMS = 5;
	public static final int MSG_SCROLL = 0;
	private static final int MSG_JUSTIFY = 1;

	private WheelAdapter adapter;
	private String label;
	private int currentItem;
	/** Pixels the items are moved down from their rest place. */
	private int scrollingOffset;
	private boolean isScrolling;
	/**
	 * Set to the scroller's start y whenever an animation begins: the fling's start position, or 0
	 * for a settle.
	 */
	private int lastScrollY;
	private final int itemHeight;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Scroller scroller;
	private final GestureDetector gestureDetector;
	private final Handler scrollHandler = new WheelScrollHandler(this);
	private final List<WheelScrollListener> scrollingListeners = new ArrayList<WheelScrollListener>();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		// For example, 36dp at density 2.0 gives 72 px per item.
		itemHeight = (int) (ITEM_HEIGHT_DP * density);
		paint.setTextSize(20 * density);
		paint.setTextAlign(Paint.Align.CENTER);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true claims the gesture so that later scroll and fling events arrive.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				startScrolling();
				// GestureDetector's dy is positive when the finger moves up, so negating it moves
				// the items the same way as the finger.
				doScroll((int) -dy);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
				if (adapter == null) {
					return false;
				}
				// Item k sits at y = k*itemHeight, less the offset. For example, currentItem 3,
				// itemHeight 72 and offset 10 give 206. The fling is bounded to the first and last
				// item and runs at half the finger's speed.
				lastScrollY = currentItem * itemHeight - scrollingOffset;
				scroller.fling(0, lastScrollY, 0, (int) -vy / 2, 0, 0, 0,
						(adapter.getItemCount() - 1) * itemHeight);
				startScrolling();
				scrollHandler.sendEmptyMessage(MSG_SCROLL);
				return true;
			}
		});
		gestureDetector.setIsLongpressEnabled(false);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// A new adapter starts at its first item with no offset. requestLayout is needed because
		// the width depends on the adapter's longest item.
		currentItem = 0;
		scrollingOffset = 0;
		requestLayout();
		invalidate();
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public void setLabel(String label) {
		this.label = label;
		invalidate();
	}

	/** An index out of the adapter's range is ignored. */
	public void setCurrentItem(int index) {
		if (adapter == null || index < 0 || index >= adapter.getItemCount()) {
			return;
		}
		currentItem = index;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void addScrollingListener(WheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void removeScrollingListener(WheelScrollListener listener) {
		scrollingListeners.remove(listener);
	}

	private void startScrolling() {
		if (!isScrolling) {
			isScrolling = true;
			for (WheelScrollListener l : scrollingListeners) {
				l.onScrollingStarted(this);
			}
		}
	}

	public void notifyScrollStopped() {
		if (isScrolling) {
			isScrolling = false;
			for (WheelScrollListener l : scrollingListeners) {
				l.onScrollingFinished(this);
			}
		}
		invalidate();
	}

	/** Moves the items by delta pixels (down when positive), passing from item to item. */
	private void doScroll(int delta) {
		if (adapter == null) {
			return;
		}
		scrollingOffset += delta;
		// Integer division truncates toward zero. For example, with itemHeight 72 and currentItem
		// 5, a delta of 150 gives count 2 and pos 3, leaving an offset of 6. An offset of -80
		// gives count -1 and pos 6.
		int count = scrollingOffset / itemHeight;
		int pos = currentItem - count;
		// At either end the index stops and only the steps actually taken are removed. For
		// example, currentItem 1 with offset 200 ends at item 0 with offset 128, which justify
		// later takes back to 0.
		if (pos < 0) {
			count = currentItem;
			pos = 0;
		} else if (pos >= adapter.getItemCount()) {
			count = currentItem - adapter.getItemCount() + 1;
			pos = adapter.getItemCount() - 1;
		}
		currentItem = pos;
		scrollingOffset -= count * itemHeight;
		invalidate();
	}

	/** Scrolls the rest of the way to the nearest item. */
	private void justify() {
		int offset = scrollingOffset;
		int move = -offset;
		// Past half an item, and with a neighbour on that side, the move finishes onto the
		// neighbour; otherwise the offset returns to 0. For example, itemHeight 72, offset 50 and
		// currentItem 4 give a move of 22, and doScroll then lands on item 3 with offset 0.
		if (offset > itemHeight / 2 && currentItem > 0) {
			move = itemHeight - offset;
		} else if (offset < -itemHeight / 2 && adapter != null && currentItem < adapter.getItemCount() - 1) {
			move = -itemHeight - offset;
		}
		if (Math.abs(move) > 1) {
			lastScrollY = 0;
			scroller.startScroll(0, 0, 0, -move, 400);
			scrollHandler.sendEmptyMessage(MSG_JUSTIFY);
		} else {
			// A move of at most one pixel is applied at once and ends the scroll here.
			doScroll(move);
			notifyScrollStopped();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A new touch stops any running fling or settle and drops its queued steps, so the
			// finger takes over from where the wheel stands.
			scroller.forceFinished(true);
			scrollHandler.removeMessages(MSG_SCROLL);
			scrollHandler.removeMessages(MSG_JUSTIFY);
		}
		gestureDetector.onTouchEvent(event);
		// a fling settles when its scroll ends
		if (event.getAction() == MotionEvent.ACTION_UP && scroller.isFinished()) {
			// After a plain drag the scroller is finished, so the wheel settles when the finger
			// lifts. A fling that onFling has just started leaves the scroller running, so no
			// settle happens here.
			justify();
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width, in widths of the digit 0, is the longest item (2 without an adapter), plus 2
		// for a label, plus 2 for margin. For example, 4-character items with a label give 10. The
		// height asks for five items.
		int chars = (adapter == null ? 2 : adapter.getMaxLength()) + (label == null ? 0 : 2);
		int width = (int) (paint.measureText("0") * (chars + 2));
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		int center = getHeight() / 2;
		int textShift = (int) (paint.getTextSize() / 3);
		float itemWidth = paint.measureText("0") * adapter.getMaxLength();
		// With a label, the value column shifts left by half the label's width so that value and
		// label stay centred together.
		float x = label == null ? getWidth() / 2f : (getWidth() - paint.measureText(label)) / 2f;
		// One extra item is drawn beyond each side of the five visible (i from -3 to 3), so items
		// sliding in are drawn too. An item that getItem returns as null is skipped.
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			String item = adapter.getItem(currentItem + i);
			if (item != null) {
				paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
				canvas.drawText(item, x, center + i * itemHeight + scrollingOffset + textShift, paint);
			}
		}
		paint.setColor(Color.BLACK);
		if (label != null) {
			canvas.drawText(label, x + itemWidth / 2 + paint.measureText(label) / 2 + 4, center + textShift, paint);
		}
		paint.setStyle(Paint.Style.STROKE);
		// Outlines the centre slot. The style goes back to FILL afterwards so the next draw starts
		// with filled text.
		canvas.drawRect(0, center - itemHeight / 2, getWidth() - 1, center + itemHeight / 2, paint);
		paint.setStyle(Paint.Style.FILL);
	}

	public static Scroller getScroller(WheelView wheel) {
		return wheel.scroller;
	}

	public static int getLastScrollY(WheelView wheel) {
		return wheel.lastScrollY;
	}

	public static void setLastScrollY(WheelView wheel, int y) {
		wheel.lastScrollY = y;
	}

	public static void doScroll(WheelView wheel, int delta) {
		wheel.doScroll(delta);
	}

	public static Handler getScrollHandler(WheelView wheel) {
		return wheel.scrollHandler;
	}

	public static void onScrollStopped(WheelView wheel) {
		wheel.justify();
	}
}
