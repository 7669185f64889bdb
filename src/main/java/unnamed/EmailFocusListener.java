/*
 * On a focus change, sets an error on a non-empty email field whose text fails a simple address
 * pattern.
 */
package unnamed;

import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;

public class EmailFocusListener implements OnFocusChangeListener {

	final AccountManagerActivity activity;

	public EmailFocusListener(AccountManagerActivity activity) {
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
			// Needs word characters, '.', '+' or '-' before the '@', and after it at least one
			// dot-separated label, so a domain with no dot fails.
			if (!str.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")) {
				edit.setError(
						activity.getString(PluginLink
								.getStringupomp_lthj_emailFormat_error()));
			}
		}
	}
}
