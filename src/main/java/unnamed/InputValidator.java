/*
 * Each public check reduces its input to text, tests it, and passes the result to one helper that
 * raises a UiUtil alert only on failure. Callers can therefore chain checks with && and stop at
 * the first message. A null field reads as empty text and fails every EditText check here.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.model.SmsCodeVerfiyData;

/**
 * Checks of the typed input: each failure shows its message and returns false.
 */
public class InputValidator {

	/**
	 * A null view or null text both give "", so the checks below never see null.
	 */
	private static String text(EditText edit) {
		return edit == null || edit.getText() == null ? "" : edit.getText().toString();
	}

	private static boolean check(Context context, boolean ok, int messageId) {
		if (!ok) {
			UiUtil.showAlertMessage(context, context.getString(messageId));
		}
		return ok;
	}

	/**
	 * Both bounds are inclusive: with 6 and 12, lengths 6 and 12 pass, while 5 and 13 fail.
	 */
	private static boolean lengthIn(String s, int min, int max) {
		return s.length() >= min && s.length() <= max;
	}

	public static boolean validateLoginName(Context context, EditText edit) {
		return check(context, lengthIn(text(edit), 6, 20),
				PluginLink.getStringupomp_lthj_validateChars_Format_prompt2());
	}

	public static boolean validatePassword(Context context, EditText edit) {
		return check(context, lengthIn(text(edit), 6, 12),
				PluginLink.getStringupomp_lthj_validateChars_Format_prompt());
	}

	/**
	 * Old and new passwords share the 6 to 12 rule of validatePassword.
	 */
	public static boolean validateOldPassword(Context context, EditText edit) {
		return validatePassword(context, edit);
	}

	public static boolean validateNewPassword(Context context, EditText edit) {
		return validatePassword(context, edit);
	}

	public static boolean validatePasswordConfirm(Context context, String password, String confirm) {
		// A null password fails, and a null confirm with a non-null password also fails, since
		// equals(null) is false.
		return check(context, password != null && password.equals(confirm),
				PluginLink.getStringupomp_lthj_passwordRewrite_error());
	}

	public static boolean validateCheckCode(Context context, EditText edit) {
		// Exactly four digits, because matches tests the whole string.
		return check(context, text(edit).matches("\\d{4}"),
				PluginLink.getStringupomp_lthj_checkcode_error());
	}

	/** 11 characters: digits, or the masked stored number (its '*' is resolved later). */
	public static boolean validateMobileNum(Context context, String mobile) {
		String s = mobile == null ? "" : mobile;
		// For example, "12345678901" passes as digits and "123**678901" passes through the '*'
		// branch, while "1234567890a" fails both branches.
		return check(context, s.length() == 11 && (s.contains("*") || s.matches("\\d+")),
				PluginLink.getStringupomp_lthj_validateNum_Length_prompt());
	}

	public static boolean validateMobileNum(Context context, EditText edit) {
		return validateMobileNum(context, text(edit));
	}

	public static boolean validateMobileMac(Context context, EditText edit) {
		// Only the length is checked, so any six characters pass, not only digits.
		return check(context, text(edit).length() == 6,
				PluginLink.getStringupomp_lthj_mobileMacError_Length_prompt());
	}

	public static boolean validateEmail(Context context, EditText edit) {
		// Same pattern as EmailFocusListener, but an empty field fails here instead of being
		// skipped.
		return check(context, text(edit).matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+"),
				PluginLink.getStringupomp_lthj_emailFormat_error());
	}

	public static boolean validateWelcomeWord(Context context, EditText edit) {
		// trim() makes a field of spaces count as empty.
		return check(context, text(edit).trim().length() > 0,
				PluginLink.getStringupomp_lthj_welcome_empty());
	}

	public static boolean validateSafeAsk(Context context, EditText edit) {
		return check(context, text(edit).trim().length() > 0,
				PluginLink.getStringupomp_lthj_safeask_empty());
	}

	public static boolean validateSafeAnswer(Context context, EditText edit) {
		return check(context, text(edit).trim().length() > 0,
				PluginLink.getStringupomp_lthj_safeanswer_empty());
	}

	public static boolean validateAgreement(Context context, CheckBox box) {
		return check(context, box != null && box.isChecked(),
				PluginLink.getStringupomp_lthj_agreement_unchecked());
	}

	/** Card number: 13 to 19 digits once the grouping spaces are removed. */
	public static boolean validatePan(Context context, EditText edit) {
		// For example, "1234 5678 9012 3456" becomes 16 digits and passes; only plain spaces are
		// removed, so other separators fail.
		return check(context, text(edit).replace(" ", "").matches("\\d{13,19}"),
				PluginLink.getStringupomp_lthj_pan_error());
	}

	public static boolean validateMonth(Context context, EditText edit) {
		// Any non-empty text passes for the month, as it does for the year below.
		return check(context, text(edit).length() > 0, PluginLink.getStringupomp_lthj_month_empty());
	}

	public static boolean validateYear(Context context, EditText edit) {
		return check(context, text(edit).length() > 0, PluginLink.getStringupomp_lthj_year_empty());
	}

	public static boolean validateCvn2(Context context, EditText edit) {
		// Exactly three digits for cvn2, and six for the PIN below.
		return check(context, text(edit).matches("\\d{3}"), PluginLink.getStringupomp_lthj_cvn2_error());
	}

	public static boolean validatePin(Context context, EditText edit) {
		return check(context, text(edit).matches("\\d{6}"), PluginLink.getStringupomp_lthj_pin_error());
	}

	/** The reply's digest against Base64(MD5(code + session id)) of the typed code. */
	public static boolean checkSmsCode(Context context, SmsCodeVerfiyData data) {
		// Stays false when either the expected digest or the typed code is missing, so the alert
		// is shown.
		boolean ok = false;
		if (data.codeMd5 != null && data.smsCode != null) {
			// The code and session id are joined with no separator before hashing, and both sides
			// are trimmed before comparing.
			byte[] digest = UiUtil.md5Digest((data.smsCode + data.sessionID).getBytes());
			ok = new String(UiUtil.base64Encode(digest)).trim().equals(data.codeMd5.trim());
		}
		return check(context, ok, PluginLink.getStringupomp_lthj_smscode_error());
	}
}
