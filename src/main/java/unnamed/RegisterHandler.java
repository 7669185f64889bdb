/*
 * Handler kept for the account screen. The no-argument super constructor ties it to the looper of
 * the thread that creates it.
 */
package unnamed;

import android.os.Handler;

import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;

public class RegisterHandler extends Handler {

	final AccountManagerActivity activity;

	public RegisterHandler(AccountManagerActivity activity) {
		super();
		this.activity = activity;
	}
}
