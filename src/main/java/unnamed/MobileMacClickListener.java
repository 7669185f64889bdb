package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.model.GetBundleBankCardList;
import com.unionpay.upomp.lthj.plugin.ui.TradeManagerActivity;

public class MobileMacClickListener implements OnClickListener {

	final TradeManagerActivity activity;

	public MobileMacClickListener(TradeManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The request goes out only if the list exists, bankIndex is below its size and the stored
		// number has exactly 11 characters; a 10-character number or an index past the end shows
		// the bound-number alert instead.
		if (TradeManagerActivity.getPanList(activity) != null
				&& TradeManagerActivity.getPanList(activity).size() > activity.bankIndex
				&& ((GetBundleBankCardList) TradeManagerActivity.getPanList(activity).get(activity.bankIndex)).mobileNumber
						.length() == 11) {
			UiUtil.requestMobileMac(
					((GetBundleBankCardList) TradeManagerActivity.getPanList(activity).get(activity.bankIndex)).mobileNumber,
					"", "4", activity, TradeManagerActivity.getMacProgressBar(activity));
		} else {
			UiUtil.showAlertMessage(activity, activity.getString(PluginLink
					.getStringupomp_lthj_bindMobileNum_lengthempty()));
		}
	}
}
