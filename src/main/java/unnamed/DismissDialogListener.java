/*
 * Click handler that dismisses the mediator's current dialog, if there is one, and then clears the
 * mediator's reference to it.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.upomp.lthj.plugin.ui.NetMediator;

public class DismissDialogListener implements OnClickListener {
	final NetMediator  netMediator;
	
	public DismissDialogListener(NetMediator netmediator) {
		netMediator = netmediator;
    }
	
	@Override
	public void onClick(View v) 
	{
		if (NetMediator.getDialog(netMediator) != null)
		{
			NetMediator.getDialog(netMediator).dismiss();
		}
		// The reference is cleared even when no dialog existed, so later checks find none.
		NetMediator.setDialog(netMediator, null);
	}

}
