/*
 * When the repeat field's focus changes, compares its text with the account screen's password
 * field and sets the passwordRewrite error on the repeat field if they differ.
 */
package unnamed;

import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;

public class PasswordRewriteFocusListener implements OnFocusChangeListener {

	final AccountManagerActivity activity;

	public PasswordRewriteFocusListener(AccountManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// hasFocus is not read, so the check runs both when the field gains focus and when it
		// loses it. The cast assumes the listener is attached to an EditText.
		EditText edit = (EditText) v;
		// A non-empty repeat that differs from the password gets the error.
		if (edit.getText() != null
				&& edit.length() > 0) {
			String str = edit.getText().toString();
			if (!str.equals(AccountManagerActivity.getPasswordEditText(activity).getText().toString())) {
				edit.setError(
						activity.getString(PluginLink
								.getStringupomp_lthj_passwordRewrite_error()));
			}
		}
	}
}
