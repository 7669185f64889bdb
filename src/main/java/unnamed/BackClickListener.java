/*
 * Finishes the UserProtocalActivity it was built with when the view it is set on is clicked.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.upomp.lthj.plugin.ui.UserProtocalActivity;

public class BackClickListener implements OnClickListener {

	final UserProtocalActivity activity;

	public BackClickListener(UserProtocalActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
