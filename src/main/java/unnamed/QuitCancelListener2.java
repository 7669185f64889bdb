package unnamed;

import android.content.DialogInterface;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.IndexActivity;

/**
 * Dismisses the dialog without ending the plug-in.
 */
public class QuitCancelListener2 implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// 退出 must not stay checked, or the next tap on it fires nothing: check the showing tab's
		// button again (tabs 0 to 2 are trade, account, bank).
		int[] buttons = { PluginLink.getIdupomp_lthj_radio_button0(),
				PluginLink.getIdupomp_lthj_radio_button1(), PluginLink.getIdupomp_lthj_radio_button2() };
		// Needs IndexActivity.instance to be set. getCurrentTab must be 0 to 2, or the array
		// lookup throws.
		IndexActivity.instance.main_radio.check(buttons[IndexActivity.instance.getTabHost().getCurrentTab()]);
	}
}
