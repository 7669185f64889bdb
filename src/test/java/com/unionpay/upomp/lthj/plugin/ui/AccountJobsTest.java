/*
 * Drives the plug-in's account tab through Robolectric against the gateway from PluginTestSupport.
 * It covers registration, the name check, login and logout, a wrong image code, the password
 * reset, and changes of password and mobile. setUp starts the gateway, opens the plug-in with
 * startUser, switches the index radio group to the account tab and keeps that tab's activity in a,
 * which every helper works on. click idles the main looper so posted UI work runs, while waitFor
 * polls until the gateway's replies land. Outcomes are checked both on screen and in the members
 * the gateway stores.
 */
package com.unionpay.upomp.lthj.plugin.ui;

import static com.unionpay.upomp.lthj.PluginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.unionpay.upomp.lthj.link.PluginLink;

import unnamed.AppState;
import unnamed.SessionHolder;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	/**
	 * The account tab activity of the running test, set once in setUp after it is hosted by the
	 * new index.
	 */
	private AccountManagerActivity a;

	@Before
	public void setUp() {
		startGateway();
		IndexActivity index = startUser();
		index.main_radio.check(PluginLink.getIdupomp_lthj_radio_button1());
		// Checking the parent keeps a static instance hosted elsewhere from ending the wait.
		waitFor(() -> AccountManagerActivity.instance != null && AccountManagerActivity.instance.getParent() == index);
		a = AccountManagerActivity.instance;
	}

	@After
	public void tearDown() {
		gateway.stop();
	}

	/**
	 * Idling the main looper after the click runs the messages the click posted, so the next step
	 * sees the changed page. type needs no idle because setText acts at once.
	 */
	private void click(int id) {
		a.findViewById(id).performClick();
		shadowOf(a.getMainLooper()).idle();
	}

	private void type(int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Waits until the image is drawn and the gateway holds a code for the current session id, then
	 * types that code. Reading it earlier could give null or the code of a session the page no
	 * longer uses.
	 */
	private void typeImageCode() {
		waitFor(() -> ((ImageView) a.findViewById(PluginLink.getIdupomp_lthj_imgview_checkword())).getDrawable() != null
				&& gateway.imageCode(SessionHolder.sessionId) != null);
		type(PluginLink.getIdupomp_lthj_validateCodeEditText(), gateway.imageCode(SessionHolder.sessionId));
	}

	private void typeSmsCode(String mobile) {
		// Clearing the digest first means the wait below only ends when a new SMS reply has filled
		// it, not on a value left by an earlier request.
		AppState.getInstance().smsCodeMd5.setLength(0);
		click(PluginLink.getIdupomp_lthj_mobileMacButton());
		waitFor(() -> AppState.getInstance().smsCodeMd5.length() > 0);
		type(PluginLink.getIdupomp_lthj_mobileMacEditText(), gateway.lastSmsCode(mobile));
	}

	/**
	 * Asserts that the latest alert is showing, then dismisses it so a later call can tell a new
	 * alert from this one, and returns its message.
	 */
	private String alert() {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		alert.dismiss();
		return shadowOf(alert).getMessage().toString();
	}

	/**
	 * Fills the whole register form without submitting it. The password is abc123 in both fields,
	 * the SMS code goes to mobile, the third question in the list is picked and the agreement box
	 * is ticked. The caller decides what to click next.
	 */
	private void fillRegister(String name, String mobile) {
		click(PluginLink.getIdupomp_lthj_titleregister());
		type(PluginLink.getIdupomp_lthj_login_edittext(), name);
		type(PluginLink.getIdupomp_lthj_password_edittext(), "abc123");
		type(PluginLink.getIdupomp_lthj_password_edittext_rewrite(), "abc123");
		type(PluginLink.getIdupomp_lthj_mobileNumEditText(), mobile);
		typeSmsCode(mobile);
		type(PluginLink.getIdupomp_lthj_email_edittext(), "new@example.com");
		type(PluginLink.getIdupomp_lthj_welcome_word_edittext(), "欢迎回来");
		click(PluginLink.getIdupomp_lthj_spinner_askbutton());
		// clickOnItem(2) picks the third entry of the question list, and the next line checks the
		// text it fills in.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertEquals("我的出生地", text(PluginLink.getIdupomp_lthj_spinner_askedittext()));
		type(PluginLink.getIdupomp_lthj_edit_safe_answer(), "北京");
		typeImageCode();
		((CheckBox) a.findViewById(PluginLink.getIdupomp_lthj_checkBox_agreedeal())).setChecked(true);
	}

	@Test
	public void registerThenLoginOffersBankTab() {
		// Checks the name first, then swaps in a self-typed question, reads the privacy item of
		// the agreement list and shows that a mismatched repeat password is refused. It then
		// registers, confirms that the gateway stored the password and mobile, and logs in to a
		// member with no card.
		fillRegister("newuser01", "13900001111");
		click(PluginLink.getIdupomp_lthj_user_repeat_textview());
		waitMessage(a.getString(PluginLink.getStringupomp_lthj_checkUserSuccess()));

		click(PluginLink.getIdupomp_lthj_spinner_askbutton());
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// Item 0 leaves the question field empty so the member can type a question of their own.
		assertEquals("", text(PluginLink.getIdupomp_lthj_spinner_askedittext()));
		type(PluginLink.getIdupomp_lthj_spinner_askedittext(), "我的宠物");

		click(PluginLink.getIdupomp_lthj_textView_finddeal());
		// Robolectric records an activity start without running it, so the agreement activity is
		// built by hand from the recorded intent.
		Intent next = shadowOf(a).getNextStartedActivity();
		UserProtocalActivity p = Robolectric.buildActivity(UserProtocalActivity.class, next).setup().get();
		ListView list = p.getListView();
		assertEquals(2, list.getAdapter().getCount());
		// Position 1 with id 1 is the second of the two agreement entries, the one whose dialog
		// should show the privacy text.
		list.performItemClick(null, 1, 1);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals(p.getString(PluginLink.getStringupomp_lthj_protocol_privacy_text()),
				((TextView) d.findViewById(PluginLink.getIdupomp_lthj_textview_pro())).getText().toString());
		d.dismiss();

		// abc124 differs from the abc123 typed by fillRegister, so registering must stop at the
		// repeat-password alert.
		type(PluginLink.getIdupomp_lthj_password_edittext_rewrite(), "abc124");
		click(PluginLink.getIdupomp_lthj_register_button());
		assertEquals(a.getString(PluginLink.getStringupomp_lthj_passwordRewrite_error()), alert());
		type(PluginLink.getIdupomp_lthj_password_edittext_rewrite(), "abc123");
		// Puts focus in a field of the register page, so the page swap after a successful register
		// runs with a focused view inside it.
		assertTrue(a.findViewById(PluginLink.getIdupomp_lthj_login_edittext()).requestFocus());
		click(PluginLink.getIdupomp_lthj_register_button());
		// The login page's button appearing marks that registration finished and the tab went back
		// to login.
		waitFor(() -> a.findViewById(PluginLink.getIdupomp_lthj_button_loginin()) != null);
		assertTrue(gateway.passwordIs("newuser01", "abc123"));
		assertEquals("13900001111", gateway.mobileOf("newuser01"));

		login("newuser01", "abc123");
		// After logging in a member with no bound card, the dialog held by NetMediator is the
		// no-card notice, and its OK moves the index to the bank tab.
		Dialog w = NetMediator.getDialog(NetMediator.getNetMediator());
		assertEquals(a.getString(PluginLink.getStringupomp_lthj_loginsuccess_nopan()),
				((TextView) w.findViewById(PluginLink.getIdupomp_lthj_textview01())).getText().toString());
		w.findViewById(PluginLink.getIdupomp_lthj_button_ok()).performClick();
		shadowOf(a.getMainLooper()).idle();
		assertEquals("bank_tab", IndexActivity.instance.getTabHost().getCurrentTabTag());
	}

	@Test
	public void takenNameIsRefused() {
		// testuser1 already exists in the gateway with mobile 13800138000. The check reports the
		// duplicate, the register request still goes out and fails with the gateway's reason
		// appended, and the stored mobile stays the same.
		fillRegister("testuser1", "13900002222");
		click(PluginLink.getIdupomp_lthj_user_repeat_textview());
		waitMessage(a.getString(PluginLink.getStringupomp_lthj_checkUserDuplication()));
		click(PluginLink.getIdupomp_lthj_register_button());
		waitMessage(a.getString(PluginLink.getStringupomp_lthj_registerLose()) + "用户名已存在");
		assertEquals("13800138000", gateway.mobileOf("testuser1"));
	}

	@Test
	public void loginShowsMemberAndBackLogsOut() {
		login("testuser1", "abc12345");
		assertEquals("testuser1", text(PluginLink.getIdupomp_lthj_register_name_textview()));
		// The mobile is masked as its first three digits, five asterisks and its last three
		// digits.
		assertEquals("138*****000", text(PluginLink.getIdupomp_lthj_phonenum_textview()));
		assertEquals("test@example.com", text(PluginLink.getIdupomp_lthj_email_textview()));
		assertTrue(text(PluginLink.getIdupomp_lthj_wecome_textview()).contains("你好"));
		// The index back button logs the member out and the tab falls back to its login page.
		IndexActivity.instance.mainbackbutton.performClick();
		assertFalse(AppState.getInstance().loggedIn);
		assertNotNull(a.findViewById(PluginLink.getIdupomp_lthj_button_loginin()));
	}

	@Test
	public void wrongImageCodeStopsLogin() {
		click(PluginLink.getIdupomp_lthj_imgview_checkword());
		typeImageCode();
		String code = gateway.imageCode(SessionHolder.sessionId);
		type(PluginLink.getIdupomp_lthj_login_edittext(), "testuser1");
		type(PluginLink.getIdupomp_lthj_password_edittext(), "abc12345");
		// Chooses a code that surely differs from the real one: 1111 when the real code is 0000,
		// otherwise 0000.
		type(PluginLink.getIdupomp_lthj_validateCodeEditText(), code.equals("0000") ? "1111" : "0000");
		click(PluginLink.getIdupomp_lthj_button_loginin());
		waitMessage("图形验证码错误");
		assertFalse(AppState.getInstance().loggedIn);
		// A null member for the session shows that the gateway never tied anyone to it.
		assertNull(gateway.memberOf(SessionHolder.sessionId));
	}

	@Test
	public void forgottenPasswordIsReset() {
		click(PluginLink.getIdupomp_lthj_textview_forgetpassword());
		type(PluginLink.getIdupomp_lthj_login_edittext(), "testuser1");
		type(PluginLink.getIdupomp_lthj_mobileNumEditText(), "13800138000");
		typeSmsCode("13800138000");
		typeImageCode();
		click(PluginLink.getIdupomp_lthj_button_passwordloginin());
		waitFor(() -> a.findViewById(PluginLink.getIdupomp_lthj_textview_safe_ask_message()) != null);
		assertEquals("我的小学", text(PluginLink.getIdupomp_lthj_textview_safe_ask_message()));
		type(PluginLink.getIdupomp_lthj_edit_safe_answer(), "二小");
		type(PluginLink.getIdupomp_lthj_password_edittext(), "xyz789");
		// xyz780 does not match xyz789, so the first reset click ends at the local repeat-password
		// alert.
		type(PluginLink.getIdupomp_lthj_password_edittext_rewrite(), "xyz780");
		click(PluginLink.getIdupomp_lthj_resetpassword_button());
		assertEquals(a.getString(PluginLink.getStringupomp_lthj_passwordRewrite_error()), alert());
		type(PluginLink.getIdupomp_lthj_password_edittext_rewrite(), "xyz789");
		click(PluginLink.getIdupomp_lthj_resetpassword_button());
		waitMessage(a.getString(PluginLink.getStringupomp_lthj_RetrievePasswordLose()) + "错误码为：1007");
		type(PluginLink.getIdupomp_lthj_edit_safe_answer(), "一小");
		click(PluginLink.getIdupomp_lthj_resetpassword_button());
		// Waits both for the gateway to hold the new password and for the login page's image view,
		// so login starts on a ready page.
		waitFor(() -> gateway.passwordIs("testuser1", "xyz789")
				&& a.findViewById(PluginLink.getIdupomp_lthj_imgview_checkword()) != null);
		login("testuser1", "xyz789");
	}

	@Test
	public void loggedInMemberChangesPassword() {
		login("testuser1", "abc12345");
		click(PluginLink.getIdupomp_lthj_button_titlechangpassword());
		type(PluginLink.getIdupomp_lthj_oldpassword_edittext(), "abc12345");
		type(PluginLink.getIdupomp_lthj_password_edittext(), "new123");
		type(PluginLink.getIdupomp_lthj_password_edittext_rewrite(), "new123");
		typeSmsCode("13800138000");
		click(PluginLink.getIdupomp_lthj_changepassword_button());
		waitFor(() -> gateway.passwordIs("testuser1", "new123"));
		waitFor(() -> a.findViewById(PluginLink.getIdupomp_lthj_button_titlechangpassword()) != null);
	}

	@Test
	public void loggedInMemberChangesMobile() {
		login("testuser1", "abc12345");
		click(PluginLink.getIdupomp_lthj_button_titlechangephonenum());
		type(PluginLink.getIdupomp_lthj_password_edittext(), "abc12345");
		type(PluginLink.getIdupomp_lthj_oldphonenum_edittext(), "13800138000");
		type(PluginLink.getIdupomp_lthj_newphonenum_edittext(), "13911112222");
		typeSmsCode("13911112222");
		click(PluginLink.getIdupomp_lthj_changephonenum_button());
		waitFor(() -> "13911112222".equals(gateway.mobileOf("testuser1")));
		waitFor(() -> a.findViewById(PluginLink.getIdupomp_lthj_button_titlechangephonenum()) != null);
		assertEquals("139*****222", text(PluginLink.getIdupomp_lthj_phonenum_textview()));
	}
}
