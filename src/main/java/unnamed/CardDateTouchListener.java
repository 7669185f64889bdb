/*
 * Opens the year-and-month picker for a date field when the field is tapped or when it gains
 * focus. It passes the dialog the input type and CipherHolder given at construction.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.widget.EditText;

public class CardDateTouchListener implements OnFocusChangeListener, OnTouchListener {
	private int inputType;
	private CipherHolder holder;
	
	public CardDateTouchListener(int type, CipherHolder dataHolder) {
		inputType = type;
		holder = dataHolder;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v instanceof EditText) {
			EditText editText = (EditText) v;
			// Clickable acts as a guard. It is cleared before the dialog opens, so a further touch
			// or focus event opens no second picker until something sets the field clickable
			// again.
			if (event.getAction() == MotionEvent.ACTION_UP && editText.isClickable()) {
				editText.setClickable(false);
				UiUtil.showYearMonthDialog(editText.getContext(), editText, inputType, holder);
			}
		}
		// Returning false leaves the touch unconsumed, so the EditText still handles it itself,
		// for example by taking focus.
		return false;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (v instanceof EditText) {
			EditText edit = (EditText) v;
			// This is the same guard as onTouch, so a tap that also moves focus opens only one
			// picker.
			if (hasFocus && edit.isClickable()) {
				edit.setClickable(false);
				UiUtil.showYearMonthDialog(edit.getContext(), edit, inputType, holder);
			}
		}
	}
}
