package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.widget.EditText;

import com.unionpay.upomp.lthj.plugin.ui.KeyboardDialog;

/**
 * Opens the plug-in's keypad for the field on a tap or on gaining focus (types: 0 card PIN,
 * 1 password, 2 CVN2, 3 saved-card PIN, 4 card number, 5 mobile, 6 SMS code).
 */
public class TouchFocusListener implements OnTouchListener, OnFocusChangeListener {
	private final int type;

	public TouchFocusListener(int type) {
		this.type = type;
	}

	private void open(View v) {
		// one tap gives focus and a touch: only the first opens the keypad
		if (v instanceof EditText && !KeyboardDialog.isKeyboardShowing()) {
			UiUtil.showKeyboardDialog(v.getContext(), (EditText) v, type);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the finger lift opens the keypad; presses and moves do not.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			open(v);
		}
		// Returns false so the EditText still handles the touch itself, for focus and cursor.
		return false;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			open(v);
		}
	}
}
