/*
 * Regroups the watched field's text after each edit by stripping spaces and putting a space after
 * every fourth character.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a card number in groups of four digits, e.g. "6222 0202 0011".
 */
public class PanTextWatcher implements TextWatcher {

	private EditText editText;
	/**
	 * Set only while setText runs. setText fires afterTextChanged again, and the early return
	 * stops that nested call from formatting a second time.
	 */
	private boolean formatting;

	public PanTextWatcher(EditText editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (formatting) {
			return;
		}
		String digits = s.toString().replace(" ", "");
		StringBuffer grouped = new StringBuffer();
		for (int i = 0; i < digits.length(); i++) {
			// A space goes before index 4, 8, 12 and so on: the digits 622202020 become "6222 0202
			// 0".
			if (i > 0 && i % 4 == 0) {
				grouped.append(' ');
			}
			grouped.append(digits.charAt(i));
		}
		// Rewriting only when the text differs ends the cycle and leaves the cursor alone on text
		// that is already grouped. After a rewrite, the cursor is placed at the end.
		if (!grouped.toString().equals(s.toString())) {
			formatting = true;
			editText.setText(grouped.toString());
			editText.setSelection(grouped.length());
			formatting = false;
		}
	}
}
