/*
 * Covers the trade tab's pay paths. These are common pay with an SMS code and a debit or credit
 * card, quick pay with a member's bound card, pay with a saved card chosen by bank, a wrong PIN,
 * and login from the no-card page. setUp starts the gateway and the plug-in with startPay, waits
 * for the trade tab and presses OK on the order page, so every test begins at the choice of pay
 * method. Helpers work on t and idle the main looper after each click. Balances are read from the
 * gateway in fen, where the order's 1000 shows as 10.0元.
 */
package com.unionpay.upomp.lthj.plugin.ui;

import static com.unionpay.upomp.lthj.PluginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.model.GetBundleBankCardList;
import com.unionpay.upomp.lthj.wheel.widget.WheelView;

import java.util.Calendar;

import unnamed.CardInfo;
import unnamed.CardStore;
import unnamed.SessionHolder;

@RunWith(RobolectricTestRunner.class)
public class TradeJobsTest {
	private TradeManagerActivity t;

	@Before
	public void setUp() {
		startGateway();
		IndexActivity index = startPay();
		waitFor(() -> TradeManagerActivity.instance != null && TradeManagerActivity.instance.getParent() == index);
		t = TradeManagerActivity.instance;
		// OK on the order page moves on to the pay-method buttons the tests click first.
		click(PluginLink.getIdupomp_lthj_button_ok());
	}

	@After
	public void tearDown() {
		gateway.stop();
	}

	private void click(int id) {
		t.findViewById(id).performClick();
		shadowOf(t.getMainLooper()).idle();
	}

	private void type(int id, String text) {
		((EditText) t.findViewById(id)).setText(text);
	}

	private String text(int id) {
		return ((TextView) t.findViewById(id)).getText().toString();
	}

	/** Waits for the check-code image and types the code the stand-in drew. */
	private void typeImageCode() {
		// The code is read for SessionHolder.sessionId only once the image is drawn and the
		// gateway has a code for that session.
		waitFor(() -> {
			ImageView image = (ImageView) t.findViewById(PluginLink.getIdupomp_lthj_imgview_checkword());
			return image.getDrawable() != null && gateway.imageCode(SessionHolder.sessionId) != null;
		});
		type(PluginLink.getIdupomp_lthj_validateCodeEditText(), gateway.imageCode(SessionHolder.sessionId));
	}

	/**
	 * Asserts that the latest alert is showing and dismisses it, so a later call sees only a new
	 * alert, then returns its message.
	 */
	private String alert() {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		alert.dismiss();
		return shadowOf(alert).getMessage().toString();
	}

	/**
	 * success picks the paysuccess or paylose title, and info is the line the gateway reply puts
	 * below it. Every test uses the same order, so the amount always reads 10.0元.
	 */
	private void assertResult(boolean success, String info) {
		waitFor(() -> t.findViewById(PluginLink.getIdupomp_lthj_payresult()) != null);
		assertEquals(t.getString(success ? PluginLink.getStringupomp_lthj_paysuccess()
				: PluginLink.getStringupomp_lthj_paylose()), text(PluginLink.getIdupomp_lthj_payresult()));
		assertEquals(info, text(PluginLink.getIdupomp_lthj_payinfo()));
		assertEquals("10.0元", text(PluginLink.getIdupomp_lthj_pay_money_tv()));
	}

	/** The result page's OK ends the plug-in and hands the result back. */
	private void finishPay() {
		click(PluginLink.getIdupomp_lthj_button_ok());
		// OK on the result page finishes the launching activity with RESULT_OK and a tradeId
		// extra.
		assertTrue(main.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
		assertNotNull(shadowOf(main).getResultIntent().getStringExtra("tradeId"));
	}

	/**
	 * Types the mobile and asks for a code. It waits until the reply's countdown shows in 秒 with
	 * the button disabled, then returns the code the gateway recorded for that mobile.
	 */
	private String requestSms(String mobile) {
		type(PluginLink.getIdupomp_lthj_mobileNumEditText(), mobile);
		click(PluginLink.getIdupomp_lthj_mobileMacButton());
		// the reply's countdown shows on the button
		waitFor(() -> text(PluginLink.getIdupomp_lthj_mobileMacButton()).endsWith("秒"));
		assertFalse(t.findViewById(PluginLink.getIdupomp_lthj_mobileMacButton()).isEnabled());
		return gateway.lastSmsCode(mobile);
	}

	/** Taps a card date field and picks the wheel's item at index. */
	private void pickDate(int field, int wheel, int index) {
		t.findViewById(field).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((WheelView) dialog.findViewById(wheel)).setCurrentItem(index);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(t.getMainLooper()).idle();
	}

	@Test
	public void commonPayWithSmsCodeAndDebitCard() {
		String pan = "6217990100000007";
		String code = requestSms("13800138000");
		// Chooses a code that surely differs from the real one: 111111 when the real code is
		// 000000, otherwise 000000.
		type(PluginLink.getIdupomp_lthj_mobileMacEditText(), code.equals("000000") ? "111111" : "000000");
		click(PluginLink.getIdupomp_lthj_button_ok());
		assertEquals(t.getString(PluginLink.getStringupomp_lthj_smscode_error()), alert());

		type(PluginLink.getIdupomp_lthj_mobileMacEditText(), code);
		// a focused field must survive its page being replaced
		assertTrue(t.findViewById(PluginLink.getIdupomp_lthj_mobileNumEditText()).requestFocus());
		click(PluginLink.getIdupomp_lthj_button_ok());
		typeImageCode();
		// the card page opens on 借记卡 with its PIN row
		assertEquals(PluginLink.getIdupomp_lthj_debitcardRadio(),
				((RadioGroup) t.findViewById(PluginLink.getIdupomp_lthj_cardRadioGroup())).getCheckedRadioButtonId());
		assertEquals(View.VISIBLE, t.findViewById(PluginLink.getIdupomp_lthj_pinTableRow()).getVisibility());
		type(PluginLink.getIdupomp_lthj_panNumEditText(), pan);
		// The card number field shows what was typed in groups of four digits separated by spaces.
		assertEquals("6217 9901 0000 0007", text(PluginLink.getIdupomp_lthj_panNumEditText()));
		// No PIN has been typed yet, so OK must stop at the PIN alert.
		click(PluginLink.getIdupomp_lthj_button_ok());
		assertEquals(t.getString(PluginLink.getStringupomp_lthj_pin_error()), alert());

		type(PluginLink.getIdupomp_lthj_panPinEditText(), "123456");
		click(PluginLink.getIdupomp_lthj_button_ok());
		assertResult(true, "支付成功");
		// The debit card starts at 1000000 fen (10000.00), and the 1000 fen order is taken from
		// it.
		assertEquals(1000000 - 1000, gateway.balance(pan));
		finishPay();
	}

	@Test
	public void commonPayWithCreditCard() {
		String pan = "6258990100000015";
		// a stored number shows masked, and the code and the pay go to it
		byte[] plain = "13800138000".getBytes();
		// The record with key 1 in CardStore gets the mobile encrypted by JniMethod and is written
		// back before common pay is opened, so the page reads it from there.
		CardStore store = new CardStore(t);
		CardInfo info = store.getCardInfo(1);
		info.setEncryptedMobile(new String(JniMethod.getJniMethod().encryptConfig(plain, plain.length)));
		store.update(info);
		click(PluginLink.getIdupomp_lthj_button_common_pay());
		assertEquals("138*****000", text(PluginLink.getIdupomp_lthj_mobileNumEditText()));
		click(PluginLink.getIdupomp_lthj_mobileMacButton());
		waitFor(() -> text(PluginLink.getIdupomp_lthj_mobileMacButton()).endsWith("秒"));
		type(PluginLink.getIdupomp_lthj_mobileMacEditText(), gateway.lastSmsCode("13800138000"));
		click(PluginLink.getIdupomp_lthj_button_ok());
		typeImageCode();
		((RadioGroup) t.findViewById(PluginLink.getIdupomp_lthj_cardRadioGroup()))
				.check(PluginLink.getIdupomp_lthj_creditcardRadio());
		type(PluginLink.getIdupomp_lthj_panNumEditText(), pan);
		// Month index 11 is the twelfth month, and year index 2030 minus the current year picks
		// 2030 when the wheel starts at this year.
		pickDate(PluginLink.getIdupomp_lthj_monthEditText(), PluginLink.getIdupomp_lthj_monthWheelView(), 11);
		pickDate(PluginLink.getIdupomp_lthj_yearEditText(), PluginLink.getIdupomp_lthj_yearWheelView(),
				2030 - Calendar.getInstance().get(Calendar.YEAR));
		type(PluginLink.getIdupomp_lthj_cnv2EditText(), "123");
		click(PluginLink.getIdupomp_lthj_button_ok());
		assertResult(true, "支付成功");
		// The credit card starts at 5000000 fen and loses the 1000 fen order.
		assertEquals(5000000 - 1000, gateway.balance(pan));
	}

	@Test
	public void quickPayWithBoundCard() {
		// Logs testuser1 in through quick pay and waits until the default bank text is filled. It
		// then picks the only bound card from the other-bank list, which closes that dialog, and
		// pays with the code sent to that card's mobile.
		click(PluginLink.getIdupomp_lthj_button_quick_pay());
		typeImageCode();
		type(PluginLink.getIdupomp_lthj_login_edittext(), "testuser1");
		type(PluginLink.getIdupomp_lthj_password_edittext(), "abc12345");
		click(PluginLink.getIdupomp_lthj_nextButton());
		waitFor(() -> t.findViewById(PluginLink.getIdupomp_lthj_defaultBankTextView()) != null
				&& text(PluginLink.getIdupomp_lthj_defaultBankTextView()).length() > 0);
		assertEquals("138*****000", text(PluginLink.getIdupomp_lthj_phonenum_textview()));

		click(PluginLink.getIdupomp_lthj_otherBankButton());
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(PluginLink.getIdupomp_lthj_bankcard_listview());
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// bankIndex is the list position of the card the page uses, so card carries the pan and
		// mobile the pay goes to.
		GetBundleBankCardList card = (GetBundleBankCardList) TradeManagerActivity.getPanList(t).get(t.bankIndex);
		click(PluginLink.getIdupomp_lthj_mobileMacButton());
		waitFor(() -> text(PluginLink.getIdupomp_lthj_mobileMacButton()).endsWith("秒"));
		click(PluginLink.getIdupomp_lthj_button_ok());
		// The code field is still empty, so OK stops at the code-length alert.
		assertEquals(t.getString(PluginLink.getStringupomp_lthj_mobileMacError_Length_prompt()), alert());
		type(PluginLink.getIdupomp_lthj_mobileMacEditText(), gateway.lastSmsCode(card.mobileNumber));
		// The balance is read just before paying, so the check holds whatever the bound card
		// started with.
		long before = gateway.balance(card.pan);
		click(PluginLink.getIdupomp_lthj_button_ok());
		assertResult(true, "支付成功");
		assertEquals(before - 1000, gateway.balance(card.pan));
		finishPay();
	}

	@Test
	public void savedCardPayWithBankFromList() {
		// This saved card starts at 5000 fen. The ACTION_UP touch opens the bank spinner, and more
		// than one entry is taken to mean the bank list has loaded before entry 1 is picked.
		String pan = "6217990200000006";
		click(PluginLink.getIdupomp_lthj_button_saveCard_pay());
		typeImageCode();
		Spinner banks = (Spinner) t.findViewById(PluginLink.getIdupomp_lthj_panBankSpinner());
		banks.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		waitFor(() -> banks.getAdapter().getCount() > 1);
		banks.setSelection(1);
		type(PluginLink.getIdupomp_lthj_panNumEditText(), pan);
		type(PluginLink.getIdupomp_lthj_panPinEditText(), "654321");
		click(PluginLink.getIdupomp_lthj_button_ok());
		assertResult(true, "支付成功");
		assertEquals(5000 - 1000, gateway.balance(pan));
		finishPay();
	}

	@Test
	public void wrongPinFailsThePay() {
		// Cancel on the saved-card page goes back to the order page, so OK and the saved-card
		// button are pressed again. The wrong PIN 000000 then fails the pay with the gateway's
		// reason and leaves the 5000 balance untouched.
		click(PluginLink.getIdupomp_lthj_button_saveCard_pay());
		typeImageCode();
		click(PluginLink.getIdupomp_lthj_button_cancel());
		assertNotNull(t.findViewById(PluginLink.getIdupomp_lthj_trade_info_textview()));
		click(PluginLink.getIdupomp_lthj_button_ok());
		click(PluginLink.getIdupomp_lthj_button_saveCard_pay());
		typeImageCode();
		type(PluginLink.getIdupomp_lthj_panNumEditText(), "6217990200000006");
		type(PluginLink.getIdupomp_lthj_panPinEditText(), "000000");
		click(PluginLink.getIdupomp_lthj_button_ok());
		assertResult(false, "银行卡密码错误");
		assertEquals(5000, gateway.balance("6217990200000006"));
	}

	@Test
	public void noCardPageLoginClosesTheProgressWindow() {
		// Opens the no-card page directly over the quick-pay login and logs in from it. Once
		// loggedIn is set, NetMediator must hold no dialog, meaning the progress window was
		// closed.
		click(PluginLink.getIdupomp_lthj_button_quick_pay());
		typeImageCode();
		t.showNoBindCard();
		// The no-card page has its own image-code field, so the code is waited for and typed
		// again.
		typeImageCode();
		type(PluginLink.getIdupomp_lthj_login_edittext(), "testuser1");
		type(PluginLink.getIdupomp_lthj_password_edittext(), "abc12345");
		click(PluginLink.getIdupomp_lthj_button_ok());
		waitFor(() -> unnamed.AppState.getInstance().loggedIn);
		assertNull(NetMediator.getDialog(NetMediator.getNetMediator()));
	}
}
