package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.upomp.lthj.plugin.ui.JniMethod;
import com.unionpay.upomp.lthj.plugin.ui.TradeManagerActivity;

public class MobileMacButtonListener implements OnClickListener {

	final TradeManagerActivity activity;

	public MobileMacButtonListener(TradeManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!InputValidator.validateMobileNum(activity,
				TradeManagerActivity.getMobileNumEdit(activity))) {
			return;
		}
		// The number is held in a buffer so its characters can be cleared once the request call
		// returns.
		StringBuffer mobileNum = new StringBuffer();
		// a masked number is replaced by the stored, encrypted one
		if (TradeManagerActivity.getMobileNumEdit(activity).getText().toString()
				.contains("*")) {
			// The card at index 1 from CardStore supplies the encrypted number, which the native
			// decryptConfig turns back into text; with no card or no stored number, the buffer
			// stays empty and an empty number is sent.
			CardInfo card = new CardStore(activity).getCardInfo(1);
			if (card != null
					&& !TextUtils.isEmpty(card.getEncryptedMobile())) {
				byte[] encrypted = card.getEncryptedMobile().getBytes();
				mobileNum.append(new String(JniMethod.getJniMethod()
						.decryptConfig(encrypted, encrypted.length)));
			}
		} else {
			mobileNum.append(TradeManagerActivity
					.getMobileNumEdit(activity).getText().toString());
		}
		UiUtil.requestMobileMac(mobileNum.toString(), "1", "3", activity, TradeManagerActivity.getMacProgressBar(activity));
		mobileNum.delete(0, mobileNum.length());
	}
}
