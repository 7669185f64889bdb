/*
 * Click handler that requests a mobile code with business type "7" for the mobile number kept in
 * shared state. When no number is stored, it shows an alert instead.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;

public class BindMobileClickListener implements OnClickListener {
	final AccountManagerActivity activity;
	
	public BindMobileClickListener(AccountManagerActivity a) {
		activity = a;
	}
	@Override
	public void onClick(View v) {
		if (!TextUtils.isEmpty(AppState.getInstance().mobileNum.toString())) {
			// The security code is sent empty. The activity serves as the response listener and
			// also supplies the progress bar to show.
			UiUtil.requestMobileMac(AppState.getInstance().mobileNum.toString(), "", "7", activity, AccountManagerActivity.getMobileMacProgressBar(activity));
		} else {
			UiUtil.showAlertMessage(activity, activity.getString(PluginLink.getStringupomp_lthj_bindMobileNum_lengthempty()));
		}
	}

}
