package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.upomp.lthj.plugin.ui.MainActivity;
import com.unionpay.upomp.lthj.plugin.ui.TradeManagerActivity;

/**
 * The OK of the result page: ends the plug-in; MainActivity hands the trade result back.
 */
public class ResultOkListener implements OnClickListener {

	final TradeManagerActivity activity;

	public ResultOkListener(TradeManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The result is set before exit so that it is in place when the plug-in ends.
		MainActivity.setPayResult();
		UiUtil.exitApp();
	}
}
