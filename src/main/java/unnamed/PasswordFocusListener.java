package unnamed;

import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.TradeManagerActivity;

public class PasswordFocusListener implements OnFocusChangeListener {

	final TradeManagerActivity activity;

	public PasswordFocusListener(TradeManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		EditText edit = (EditText) v;
		if (edit.getText() != null
				&& edit.length() > 0) {
			// Checked on both focus gain and loss: "abcde" (5) and any 13-character entry fail, 6
			// to 12 pass, and an empty field is never marked.
			if (edit.getText().toString()
					.length() < 6
					|| edit.getText().toString()
							.length() > 12) {
				edit.setError(
						activity.getString(PluginLink
								.getStringupomp_lthj_validateChars_Format_prompt()));
			}
		}
	}
}
