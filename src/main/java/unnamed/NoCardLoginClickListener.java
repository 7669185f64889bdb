package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.upomp.lthj.plugin.model.HeadData;
import com.unionpay.upomp.lthj.plugin.ui.NetMediator;
import com.unionpay.upomp.lthj.plugin.ui.TradeManagerActivity;

public class NoCardLoginClickListener implements OnClickListener {

	final TradeManagerActivity activity;

	public NoCardLoginClickListener(TradeManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UserLoginRequest request = new UserLoginRequest(8194);
		// The head is created with the "UserLogin.Req" type before the fields are filled.
		request.setHeadData(HeadData.createHeadData("UserLogin.Req", activity));
		request.setLoginName(TradeManagerActivity.getLoginEdit(activity).getText().toString());
		request.setPassword(TradeManagerActivity.getPasswordEdit(activity).getText().toString());
		request.setValidateCode(TradeManagerActivity
				.getValidateCodeEdit(activity).getText().toString());
		TradeManagerActivity.setLoginStep(activity, (byte)1);
		// Any exception from the request call is printed and not rethrown, so the login step stays
		// at 1.
		try {
			NetMediator.getNetMediator().request(request, activity, true, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
