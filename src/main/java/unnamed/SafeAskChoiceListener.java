/*
 * Handles a choice in the list of security questions on the account screen and writes the result
 * into the question field, then closes the list.
 */
package unnamed;

import android.content.DialogInterface;

import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;

public class SafeAskChoiceListener implements DialogInterface.OnClickListener {

	final AccountManagerActivity activity;

	public SafeAskChoiceListener(AccountManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Entry 0 is the custom question: the field is emptied for the user to type one.
		if (which == 0) {
			AccountManagerActivity.getSafeAskEditText(activity).setText("");
			AccountManagerActivity.getSafeAskEditText(activity).requestFocus();
		} else {
			// Any other entry copies the text at the same index of getSafeAskChoices, so the list
			// shown must keep that array's order.
			AccountManagerActivity.getSafeAskEditText(activity).setText(
					AccountManagerActivity.getSafeAskChoices(activity)[which]);
		}
		dialog.dismiss();
	}
}
