/*
 * A keypad dialog that sits at the bottom of the screen, with its keys built in code on every
 * show. setInputText and setType must be called before show, because the title and the key rows
 * come from them. Each key press edits the bound EditText's text in place. The static current
 * field records the open keypad so that isKeyboardShowing can answer from anywhere.
 */
package com.unionpay.upomp.lthj.plugin.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The plug-in's own keypad: types into one field. Digits only, except letters and digits for
 * type 1 (password); a delete key and an OK key that closes it.
 */
public class KeyboardDialog extends Dialog implements View.OnClickListener {
	private static KeyboardDialog current;

	private EditText inputText;
	private int type;
	private Button deleteKey;
	private Button okKey;

	public KeyboardDialog(Context context, int theme) {
		super(context, theme);
		// The owner activity lets isKeyboardShowing tell when the screen under the keypad is
		// finishing.
		if (context instanceof Activity) {
			setOwnerActivity((Activity) context);
		}
	}

	public void setInputText(EditText inputText) {
		this.inputText = inputText;
	}

	public void setType(int type) {
		this.type = type;
	}

	/** Whether a keypad is open over a live screen. */
	public static boolean isKeyboardShowing() {
		KeyboardDialog dialog = current;
		return dialog != null && dialog.isShowing()
				&& (dialog.getOwnerActivity() == null || !dialog.getOwnerActivity().isFinishing());
	}

	@Override
	public void show() {
		Context context = getContext();
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(context);
		title.setGravity(Gravity.CENTER);
		// A tag that is an Integer is taken as a string resource id for the title. Any other tag,
		// or no field, leaves the title empty.
		Object tag = inputText == null ? null : inputText.getTag();
		if (tag instanceof Integer) {
			title.setText(context.getString((Integer) tag));
		}
		root.addView(title);
		// Type 1 gives a number row and three lower-case letter rows; any other type gives a
		// 3-3-3-1 digit pad.
		String[] rows = type == 1
				? new String[] { "1234567890", "qwertyuiop", "asdfghjkl", "zxcvbnm" }
				: new String[] { "123", "456", "789", "0" };
		for (String row : rows) {
			LinearLayout line = addRow(root);
			for (int i = 0; i < row.length(); i++) {
				addKey(line, row.substring(i, i + 1));
			}
		}
		LinearLayout line = addRow(root);
		deleteKey = addKey(line, "删除");
		okKey = addKey(line, "确定");
		setContentView(root);
		getWindow().setGravity(Gravity.BOTTOM);
		// Set before super.show so that isKeyboardShowing sees this keypad. Showing another keypad
		// later replaces it.
		current = this;
		super.show();
	}

	private LinearLayout addRow(LinearLayout root) {
		LinearLayout line = new LinearLayout(getContext());
		root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return line;
	}

	private Button addKey(LinearLayout line, String text) {
		Button key = new Button(getContext());
		key.setText(text);
		key.setOnClickListener(this);
		// Zero width with weight 1 splits each row evenly among its keys.
		line.addView(key, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return key;
	}

	@Override
	public void onClick(View v) {
		// OK closes without touching the text, and works even when no field is set.
		if (v == okKey) {
			dismiss();
			return;
		}
		if (inputText == null) {
			return;
		}
		Editable text = inputText.getText();
		// Delete removes only the last character and does nothing on empty text. Any other key
		// appends its own label.
		if (v == deleteKey) {
			if (text.length() > 0) {
				text.delete(text.length() - 1, text.length());
			}
		} else {
			text.append(((Button) v).getText());
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Cleared only when this keypad is the recorded one, so dismissing an older keypad does
		// not hide a newer one from isKeyboardShowing.
		if (current == this) {
			current = null;
		}
	}
}
