/*
 * Sets an error on a password field, on any focus change, when its non-empty text is shorter than
 * 6 or longer than 12 characters.
 */
package unnamed;

import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;

public class AccountPasswordFocusListener implements OnFocusChangeListener {

	final AccountManagerActivity activity;

	public AccountPasswordFocusListener(AccountManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		EditText edit = (EditText) v;
		// An empty field is not checked.
		if (edit.getText() != null
				&& edit.length() > 0) {
			String str = edit.getText().toString();
			// Matches the 6 to 12 bounds of InputValidator.validatePassword, so 12 characters pass
			// and 13 show the prompt.
			if (str.length() < 6 || str.length() > 12) {
				edit.setError(
						activity.getString(PluginLink
								.getStringupomp_lthj_validateChars_Format_prompt()));
			}
		}
	}
}
