package unnamed;

import android.content.Context;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.TradeManagerActivity;

public class MobileNumFocusListener implements OnFocusChangeListener {

	final TradeManagerActivity activity;

	public MobileNumFocusListener(TradeManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		EditText edit = (EditText) v;
		InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
		// Only the length is tested, not the digits: "12345" gets the error, while 11 letters
		// would pass, and an empty field is never marked.
		if (edit.getText() != null
				&& edit.length() > 0) {
			String mobileNum = edit.getText().toString();
			if (mobileNum.length() != 11) {
				edit.setError(
						activity.getString(PluginLink
								.getStringupomp_lthj_validateNum_Length_prompt()));
			}
		}
	}
}
