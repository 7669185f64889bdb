package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.unionpay.upomp.lthj.plugin.ui.TradeManagerActivity;

/**
 * Loads the bank list once on the first tap; the reply fills the spinner and opens it.
 */
public class SpinnerTouchListener implements OnTouchListener {

	final TradeManagerActivity activity;

	public SpinnerTouchListener(TradeManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// When saved cards are present, the touch goes to the spinner as usual.
		if (TradeManagerActivity.getSavePanList(activity) != null
				&& !TradeManagerActivity.getSavePanList(activity).isEmpty()) {
			return false;
		}
		// While the list is empty every touch is consumed, so the spinner cannot open by itself;
		// only the lift sends the request.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			UiUtil.requestBankList(AppState.getInstance().loginName.toString(), activity);
		}
		return true;
	}
}
