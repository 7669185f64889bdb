/*
 * Exercises stateful plug-in pieces under Robolectric. These are the encrypted mobile number kept
 * by CardStore, the config loaded into the AppState singleton and what clear resets, the keypad
 * dialog that TouchFocusListener opens, and the wheel dialog that writes an expiry month or year
 * into a CipherHolder. Shared helpers: decrypt runs stored bytes through JniMethod.decryptConfig.
 * The key and findText helpers search a view tree depth-first and return the first Button or
 * TextView whose text matches, or null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.JniMethod;
import com.unionpay.upomp.lthj.plugin.ui.KeyboardDialog;
import com.unionpay.upomp.lthj.plugin.ui.YearAndMonthDialog;
import com.unionpay.upomp.lthj.wheel.widget.WheelView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StateWidgetsTest {
	private Activity a;

	@Before
	public void setUp() {
		a = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private static String decrypt(byte[] stored) {
		// Round-trips the bytes through a String in the platform charset before decrypting; for
		// the ASCII text used here the bytes stay the same.
		byte[] bytes = new String(stored).getBytes();
		return new String(JniMethod.getJniMethod().decryptConfig(bytes, bytes.length));
	}

	@Test
	public void storedMobileIsEncryptedAsciiAndReadBack() {
		CardStore store = new CardStore(a);
		// Card slot 1 of a fresh store has no mobile yet, so the getter returns null.
		CardInfo info = store.getCardInfo(1);
		assertNull(info.getEncryptedMobile());
		byte[] plain = "13800138000".getBytes();
		String encrypted = new String(JniMethod.getJniMethod().encryptConfig(plain, plain.length));
		// The encrypted form uses only Base64 characters, so it can be stored and read back as a
		// String without loss.
		assertTrue(encrypted.matches("[A-Za-z0-9+/=]+"));
		assertFalse(encrypted.contains("13800138000"));
		info.setEncryptedMobile(encrypted);
		store.update(info);
		// A second CardStore reads the value back, which shows the update was persisted beyond the
		// first instance.
		String read = new CardStore(a).getCardInfo(1).getEncryptedMobile();
		assertEquals("13800138000", decrypt(read.getBytes()));
		// Input that was never encrypted decrypts to an empty string rather than throwing.
		assertEquals("", decrypt("not encrypted".getBytes()));
	}

	@Test
	public void configLoadsFromSettingsAndClearKeepsIt() {
		// loadConfig fills configData from settings. Pay type "3", the question 我的小学 and a limit
		// of 5 are the values the test expects from them.
		AppState.loadConfig(a);
		AppState state = AppState.getInstance();
		assertTrue(state.configData.getPayTypes().contains("3"));
		assertTrue(state.configData.getSafeQuestions().contains("我的小学"));
		assertEquals(5, state.configData.getLimit());
		state.loggedIn = true;
		state.loginName.append("testuser1");
		state.merchantOrderId = "ORD0001";
		// clear resets login and order state but leaves configData, so the limit is still 5
		// afterwards.
		state.clear();
		assertFalse(state.loggedIn);
		assertEquals(0, state.loginName.length());
		assertNull(state.merchantOrderId);
		assertEquals(5, state.configData.getLimit());
	}

	private static Button key(View view, String text) {
		// Matches on the visible label, so keypad keys are found by their text rather than by id.
		if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
			return (Button) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button b = key(((ViewGroup) view).getChildAt(i), text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	@Test
	public void keypadTypesIntoFieldOnce() {
		EditText field = new EditText(a);
		// The tag holds a string resource id; the keypad is expected to show that string, which is
		// checked further down.
		field.setTag(PluginLink.getStringupomp_lthj_message_checknum());
		// With argument 6 the keypad has no letter key (no "q" is found). With argument 1, used
		// further down, it has both letters and digits.
		TouchFocusListener listener = new TouchFocusListener(6);
		listener.onFocusChange(field, true);
		// the same tap's touch opens no second keypad
		listener.onTouch(field, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// Exactly one dialog in total, so the focus change and the touch together opened only one
		// keypad.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		Dialog pad = ShadowDialog.getLatestDialog();
		View root = pad.getWindow().getDecorView();
		assertNull(key(root, "q"));
		// 1, 2, 3 are typed, then 删除 (delete) removes the 3, and 4 is added, so the field reads
		// "124".
		for (String k : new String[] { "1", "2", "3", "删除", "4" }) {
			key(root, k).performClick();
		}
		assertEquals("124", field.getText().toString());
		assertNotNull(findText(root, a.getString(PluginLink.getStringupomp_lthj_message_checknum())));
		// 确定 (confirm) closes the pad and clears the static showing flag.
		key(root, "确定").performClick();
		assertFalse(pad.isShowing());
		assertFalse(KeyboardDialog.isKeyboardShowing());

		EditText password = new EditText(a);
		// A touch alone, with no focus call first, also opens the keypad for the field.
		new TouchFocusListener(1).onTouch(password, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		View letters = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		key(letters, "a").performClick();
		key(letters, "1").performClick();
		assertEquals("a1", password.getText().toString());
	}

	private static TextView findText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView t = findText(((ViewGroup) view).getChildAt(i), text);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	@Test
	public void monthChosenByDraggingTheWheel() {
		EditText monthEdit = new EditText(a);
		CipherHolder holder = new CipherHolder();
		// Mode 0 opens the month wheel. Mode 1, used below, opens the year wheel; each is looked
		// up by its own view id.
		new YearAndMonthDialog(a, monthEdit, 0, holder).show();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		WheelView wheel = (WheelView) dialog.findViewById(PluginLink.getIdupomp_lthj_monthWheelView());
		final int[] events = new int[2];
		wheel.addScrollingListener(new WheelScrollListener() {
			public void onScrollingStarted(WheelView w) {
				events[0]++;
			}

			public void onScrollingFinished(WheelView w) {
				events[1]++;
			}
		});
		// drag up by two item heights, slowly (no fling): January -> March
		int itemHeight = (int) (36 * a.getResources().getDisplayMetrics().density);
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 150, 0));
		// Two seconds between events keeps the velocity low, so the wheel settles by position
		// rather than flinging.
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 50, 150 - 2 * itemHeight, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_UP, 50, 150 - 2 * itemHeight, 0));
		// Runs the wheel's pending scroll and settle steps queued on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		// Items are zero-based from January, so index 2 is March. The drag produces exactly one
		// start and one finish event.
		assertEquals(2, wheel.getCurrentItem());
		assertEquals(1, events[0]);
		assertEquals(1, events[1]);
		// The month wheel holds items 0..11, so 12 is out of range and leaves March selected.
		wheel.setCurrentItem(12);
		assertEquals(2, wheel.getCurrentItem());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The field shows only the mask "**", while the holder keeps the encrypted two-digit month
		// "03".
		assertEquals("**", monthEdit.getText().toString());
		assertEquals("03", decrypt(holder.getData()));

		EditText yearEdit = new EditText(a);
		new YearAndMonthDialog(a, yearEdit, 1, holder).show();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		((WheelView) dialog.findViewById(PluginLink.getIdupomp_lthj_yearWheelView())).setCurrentItem(3);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 3 - 2000), decrypt(holder.getData()));
	}
}
