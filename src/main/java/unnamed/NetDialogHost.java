/*
 * Each show method clears the one vertical root layout and refills it with text, a spinner or a
 * caller's view, plus a fresh button row. Since each call begins by clearing the root, only the
 * latest state is on screen.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.unionpay.upomp.lthj.plugin.ui.NetMediator;

/**
 * The window NetMediator shows while a request runs and for the messages that follow it.
 */
public class NetDialogHost extends Dialog {
	private final LinearLayout root;

	public NetDialogHost(Activity activity) {
		super(activity);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The back key and outside touches do not close it, so it stays open until a button closes
		// it or code dismisses it.
		setCancelable(false);
		root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(24, 24, 24, 24);
		root.setMinimumWidth(480);
		setContentView(root);
	}

	public void showProgress(boolean cancelable) {
		root.removeAllViews();
		LinearLayout row = new LinearLayout(getContext());
		row.addView(new ProgressBar(getContext()));
		row.addView(text("正在处理，请稍候..."));
		root.addView(row);
		// When cancelable is false, the spinner has no button and stays until another show call or
		// a dismiss replaces it.
		if (cancelable) {
			buttons().addView(button("取消", new StopProgressClickListener(this)));
		}
	}

	public void showMessage(String message) {
		root.removeAllViews();
		root.addView(text(message));
		buttons().addView(button("确定", new DismissDialogListener(NetMediator.getNetMediator())));
	}

	/** A failed connection: stay (OK) or leave the plug-in. */
	public void showFailure(String message) {
		showMessage(message);
		((ViewGroup) root.getChildAt(1)).addView(button("退出", new StopProgressExitClickListener(this)));
	}

	public void showLoginExpired(String message) {
		root.removeAllViews();
		root.addView(text(message));
		buttons().addView(button("重新登录", new AccountTabClickListener(this)));
	}

	public void showView(View view) {
		root.removeAllViews();
		// A view can have only one parent, so it is detached from any earlier parent first;
		// addView would throw otherwise.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		root.addView(view);
	}

	private TextView text(String message) {
		TextView text = new TextView(getContext());
		text.setText(message);
		text.setPadding(16, 16, 16, 16);
		return text;
	}

	/**
	 * Adds the new row to the root at once, so each row appears below whatever was added before
	 * it.
	 */
	private LinearLayout buttons() {
		LinearLayout row = new LinearLayout(getContext());
		root.addView(row);
		return row;
	}

	private Button button(String label, View.OnClickListener listener) {
		Button button = new Button(getContext());
		button.setText(label);
		button.setOnClickListener(listener);
		return button;
	}
}
