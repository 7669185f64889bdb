/*
 * Runs the static InputValidator checks against sample input inside a Robolectric activity. A
 * passing check returns true. A failing one returns false and shows an alert dialog, and the test
 * requires that dialog's message to equal a named string resource. The edit helper wraps text in a
 * new EditText, and rejected asserts both the false result and the latest dialog's message. The
 * cases cover account fields, check codes and mobile numbers, card fields, and an SMS code matched
 * against the digest carried in a gateway reply.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.model.SmsCodeVerfiyData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {
	/**
	 * Host activity, rebuilt before each test; it serves as the Context for the widgets and for
	 * resolving message ids into text.
	 */
	private Activity a;

	@Before
	public void setUp() {
		// setup() takes the activity through create, start and resume, so dialogs shown on it can
		// be read back through ShadowAlertDialog.
		a = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private EditText edit(String text) {
		// A new EditText per call, so no text is carried from one case into the next.
		EditText edit = new EditText(a);
		edit.setText(text);
		return edit;
	}

	/** The check failed and showed its message. */
	private void rejected(boolean result, int messageId) {
		assertFalse(result);
		// Reads the most recent alert dialog, so this passes only if the check under test showed a
		// dialog with exactly this resource's text.
		assertEquals(a.getString(messageId),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Clearing the record means a dialog left over from an earlier rejection cannot satisfy
		// the next rejected call.
		ShadowAlertDialog.reset();
	}

	@Test
	public void accountFields() {
		// Login names of 6 and 20 characters pass, while 5 and 21 fail with the same prompt, which
		// pins the allowed length to 6..20 inclusive.
		assertTrue(InputValidator.validateLoginName(a, edit("abcdef")));
		assertTrue(InputValidator.validateLoginName(a, edit("abcdefghij0123456789")));
		rejected(InputValidator.validateLoginName(a, edit("abcde")), PluginLink.getStringupomp_lthj_validateChars_Format_prompt2());
		rejected(InputValidator.validateLoginName(a, edit("abcdefghij0123456789x")), PluginLink.getStringupomp_lthj_validateChars_Format_prompt2());
		// The three password checks share one rule: 6 and 12 characters pass, while 5 and 13 are
		// rejected with the same format prompt.
		assertTrue(InputValidator.validatePassword(a, edit("abc123")));
		assertTrue(InputValidator.validateNewPassword(a, edit("abcdef123456")));
		rejected(InputValidator.validateOldPassword(a, edit("abc12")), PluginLink.getStringupomp_lthj_validateChars_Format_prompt());
		rejected(InputValidator.validatePassword(a, edit("abcdef1234567")), PluginLink.getStringupomp_lthj_validateChars_Format_prompt());
		// Takes two plain strings rather than fields; a difference in the last character alone is
		// enough to reject.
		assertTrue(InputValidator.validatePasswordConfirm(a, "abc12345", "abc12345"));
		rejected(InputValidator.validatePasswordConfirm(a, "abc12345", "abc12346"), PluginLink.getStringupomp_lthj_passwordRewrite_error());
		assertTrue(InputValidator.validateEmail(a, edit("test@example.com")));
		// An address without a dot-separated domain part is rejected.
		rejected(InputValidator.validateEmail(a, edit("test@example")), PluginLink.getStringupomp_lthj_emailFormat_error());
		// Non-ASCII text is accepted, while whitespace-only text counts as empty.
		assertTrue(InputValidator.validateWelcomeWord(a, edit("你好")));
		rejected(InputValidator.validateWelcomeWord(a, edit("  ")), PluginLink.getStringupomp_lthj_welcome_empty());
		rejected(InputValidator.validateSafeAsk(a, edit("")), PluginLink.getStringupomp_lthj_safeask_empty());
		rejected(InputValidator.validateSafeAnswer(a, edit("")), PluginLink.getStringupomp_lthj_safeanswer_empty());
		// A new CheckBox starts unchecked, so the first call rejects and the call after
		// setChecked(true) passes.
		CheckBox box = new CheckBox(a);
		rejected(InputValidator.validateAgreement(a, box), PluginLink.getStringupomp_lthj_agreement_unchecked());
		box.setChecked(true);
		assertTrue(InputValidator.validateAgreement(a, box));
	}

	@Test
	public void codesAndMobile() {
		// The check code must be exactly four digits: a letter, or only three digits, gives the
		// same error.
		assertTrue(InputValidator.validateCheckCode(a, edit("0427")));
		rejected(InputValidator.validateCheckCode(a, edit("04a7")), PluginLink.getStringupomp_lthj_checkcode_error());
		rejected(InputValidator.validateCheckCode(a, edit("042")), PluginLink.getStringupomp_lthj_checkcode_error());
		assertTrue(InputValidator.validateMobileNum(a, edit("13800138000")));
		// the masked stored number passes
		assertTrue(InputValidator.validateMobileNum(a, edit("138*****000")));
		// Ten digits fail on length. The String overload below rejects eleven characters
		// containing a letter with that same length prompt.
		rejected(InputValidator.validateMobileNum(a, edit("1380013800")), PluginLink.getStringupomp_lthj_validateNum_Length_prompt());
		rejected(InputValidator.validateMobileNum(a, "1380013800a"), PluginLink.getStringupomp_lthj_validateNum_Length_prompt());
		// The SMS code needs six characters; five are rejected with their own length prompt.
		assertTrue(InputValidator.validateMobileMac(a, edit("123456")));
		rejected(InputValidator.validateMobileMac(a, edit("12345")), PluginLink.getStringupomp_lthj_mobileMacError_Length_prompt());
	}

	@Test
	public void cardFields() {
		// Sixteen digits grouped by spaces pass. Ten digits, or sixteen characters with a trailing
		// letter, are rejected.
		assertTrue(InputValidator.validatePan(a, edit("6222 0212 3456 7890")));
		rejected(InputValidator.validatePan(a, edit("6222 0212 34")), PluginLink.getStringupomp_lthj_pan_error());
		rejected(InputValidator.validatePan(a, edit("6222 0212 3456 789x")), PluginLink.getStringupomp_lthj_pan_error());
		// Six digits pass; a letter in the last place is rejected.
		assertTrue(InputValidator.validatePin(a, edit("123456")));
		rejected(InputValidator.validatePin(a, edit("12345a")), PluginLink.getStringupomp_lthj_pin_error());
		assertTrue(InputValidator.validateCvn2(a, edit("123")));
		rejected(InputValidator.validateCvn2(a, edit("12")), PluginLink.getStringupomp_lthj_cvn2_error());
		// Month and year fields hold the mask "**" rather than the value, so only an empty field
		// is rejected here.
		assertTrue(InputValidator.validateMonth(a, edit("**")));
		rejected(InputValidator.validateMonth(a, edit("")), PluginLink.getStringupomp_lthj_month_empty());
		assertTrue(InputValidator.validateYear(a, edit("**")));
		rejected(InputValidator.validateYear(a, edit("")), PluginLink.getStringupomp_lthj_year_empty());
	}

	@Test
	public void smsCodeAgainstReplyDigest() throws Exception {
		SmsCodeVerfiyData data = new SmsCodeVerfiyData();
		// The session id is the suffix hashed into the digest below, so it must match the value
		// used there.
		data.sessionID = "S123";
		// what the gateway's 8200 reply carries: Base64(MD5(code + sessionId))
		data.codeMd5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5")
				.digest(("654321" + "S123").getBytes(StandardCharsets.UTF_8)));
		data.smsCode = "654321";
		assertTrue(InputValidator.checkSmsCode(a, data));
		// One changed digit gives a different digest, so the code is rejected.
		data.smsCode = "654320";
		rejected(InputValidator.checkSmsCode(a, data), PluginLink.getStringupomp_lthj_smscode_error());
		// A missing digest is rejected with the same error instead of being accepted or throwing.
		data.codeMd5 = null;
		rejected(InputValidator.checkSmsCode(a, data), PluginLink.getStringupomp_lthj_smscode_error());
	}
}
