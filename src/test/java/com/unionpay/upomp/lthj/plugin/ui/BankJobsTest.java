/*
 * Exercises the bank tab and the card steps of quick pay: the card list and its limit, binding
 * debit and credit cards, setting the default card, card details, the balance query and unbinding.
 * Each test starts the gateway and the plug-in with startPay. Helpers act on the activity in b,
 * which openBankList sets to the bank tab and quickPayLogin to the trade tab, and a test reassigns
 * it when the flow moves between tabs. Progress and result dialogs are read through host() from
 * NetMediator. Outcomes are checked against the gateway's bound cards, default card and balances.
 */
package com.unionpay.upomp.lthj.plugin.ui;

import static com.unionpay.upomp.lthj.PluginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.wheel.widget.WheelView;

import unnamed.AppState;
import unnamed.SessionHolder;

@RunWith(RobolectricTestRunner.class)
public class BankJobsTest {
	/**
	 * USER is a gateway member, and MOBILE is the number stored for USER, whose SMS codes the
	 * helpers read.
	 */
	private static final String USER = "testuser1", MOBILE = "13800138000";
	/**
	 * OWN is the card USER already has bound as default (row 东方测试银行借记卡0007). DEBIT and CREDIT are
	 * cards the tests bind, shown as 西湖测试银行借记卡0005 and 东方测试银行信用卡0015.
	 */
	private static final String OWN = "6217990100000007", DEBIT = "6217990300000005", CREDIT = "6258990100000015";
	private IndexActivity index;
	private Activity b; // the tab page the helpers work on

	@Before
	public void setUp() {
		startGateway();
		index = startPay();
	}

	/** Logs USER in on the account tab and opens the bank tab's card list. */
	private void openBankList() {
		login(USER, "abc12345");
		index.main_radio.check(PluginLink.getIdupomp_lthj_radio_button2());
		waitFor(() -> BankManagerActivity.instance != null && BankManagerActivity.instance.getParent() == index);
		b = BankManagerActivity.instance;
		// USER starts with just OWN bound, so one row means the list has loaded.
		waitFor(() -> rows() == 1);
	}

	/** The trade tab at the order page: OK, quick pay, then login as name with the image code. */
	private void quickPayLogin(String name) {
		waitFor(() -> TradeManagerActivity.instance != null && TradeManagerActivity.instance.getParent() == index);
		b = TradeManagerActivity.instance;
		click(PluginLink.getIdupomp_lthj_button_ok());
		click(PluginLink.getIdupomp_lthj_button_quick_pay());
		ImageView image = (ImageView) b.findViewById(PluginLink.getIdupomp_lthj_imgview_checkword());
		// Waits for both the drawn image and the gateway's code for the current session before
		// typing it.
		waitFor(() -> image.getDrawable() != null && gateway.imageCode(SessionHolder.sessionId) != null);
		type(PluginLink.getIdupomp_lthj_validateCodeEditText(), gateway.imageCode(SessionHolder.sessionId));
		type(PluginLink.getIdupomp_lthj_login_edittext(), name);
		type(PluginLink.getIdupomp_lthj_password_edittext(), "abc12345");
		// Puts focus in a field of the login page, so the page change after next runs with a
		// focused view.
		assertTrue(b.findViewById(PluginLink.getIdupomp_lthj_login_edittext()).requestFocus());
		click(PluginLink.getIdupomp_lthj_nextButton());
	}

	@After
	public void tearDown() {
		gateway.stop();
	}

	/**
	 * Returns -1 while the list view is not on the page, so a wait can tell a missing list from an
	 * empty one.
	 */
	private int rows() {
		ListView l = (ListView) b.findViewById(PluginLink.getIdupomp_lthj_bankNewListView());
		return l == null ? -1 : l.getAdapter().getCount();
	}

	/**
	 * Builds a fresh row view from the adapter with no view to reuse, so its texts can be read
	 * whether or not the list was laid out.
	 */
	private View row(int i) {
		ListView l = (ListView) b.findViewById(PluginLink.getIdupomp_lthj_bankNewListView());
		return l.getAdapter().getView(i, null, l);
	}

	private void click(int id) {
		b.findViewById(id).performClick();
		shadowOf(b.getMainLooper()).idle();
	}

	private void type(int id, String text) {
		((EditText) b.findViewById(id)).setText(text);
	}

	/**
	 * Reads a TextView under any root view, so dialogs' decor views can be read as well as the
	 * page.
	 */
	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private String text(int id) {
		return text(b.getWindow().getDecorView(), id);
	}

	/**
	 * The dialog NetMediator holds, or null when it holds none. The tests use null to mean the
	 * progress window has closed.
	 */
	private Dialog host() {
		return NetMediator.getDialog(NetMediator.getNetMediator());
	}

	private void tapCard(int i) {
		ListView l = (ListView) b.findViewById(PluginLink.getIdupomp_lthj_bankNewListView());
		// Clicks item i with the same value for position and id, as the list's item listener
		// receives them.
		l.performItemClick(null, i, i);
	}

	/** Asks for the SMS code of the page's (stored, masked) mobile and types it. */
	private void typeSmsCode() {
		// The page shows only the masked mobile, so the code is read from the gateway for MOBILE.
		// A disabled button counting down in 秒 is taken as the sign that the reply arrived.
		click(PluginLink.getIdupomp_lthj_mobileMacButton());
		Button mac = (Button) b.findViewById(PluginLink.getIdupomp_lthj_mobileMacButton());
		waitFor(() -> !mac.isEnabled() && mac.getText().toString().endsWith("秒"));
		type(PluginLink.getIdupomp_lthj_mobileMacEditText(), gateway.lastSmsCode(MOBILE));
	}

	/**
	 * Opens the new-card page, selects debit and types DEBIT with pin, then checks that the mobile
	 * field is prefilled masked from the member's stored number. The SMS step is left to the
	 * caller.
	 */
	private void startDebitBind(String pin) {
		click(PluginLink.getIdupomp_lthj_bankNewButton());
		((RadioButton) b.findViewById(PluginLink.getIdupomp_lthj_debitcardRadio())).setChecked(true);
		type(PluginLink.getIdupomp_lthj_panNumEditText(), DEBIT);
		type(PluginLink.getIdupomp_lthj_panPinEditText(), pin);
		assertEquals("138*****000", text(PluginLink.getIdupomp_lthj_mobileNumEditText()));
	}

	/** Opens the year/month wheel of a date field and picks the item at index. */
	private void pick(int field, int wheel, int index) {
		// An ACTION_UP touch at 0,0 with zero times and meta state is enough to open the field's
		// wheel dialog.
		b.findViewById(field).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((WheelView) d.findViewById(wheel)).setCurrentItem(index);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/**
	 * Starts from the card detail page, where the number shows as its first four digits, four
	 * asterisks and its last four digits. It types the PIN and waits until the result page's
	 * button exists.
	 */
	private void queryBalance(String pin) {
		click(PluginLink.getIdupomp_lthj_leavesearchBtn());
		assertEquals("6217****0007", text(PluginLink.getIdupomp_lthj_pan_textview()));
		type(PluginLink.getIdupomp_lthj_panPinEditText(), pin);
		click(PluginLink.getIdupomp_lthj_button_leavesearch());
		waitFor(() -> b.findViewById(PluginLink.getIdupomp_lthj_leavesearchResultBtn()) != null);
	}

	@Test
	public void listShowsCardsAndHidesNewButtonAtLimit() throws Exception {
		openBankList();
		assertEquals("东方测试银行借记卡0007", text(row(0), PluginLink.getIdupomp_lthj_bankmessage()));
		assertEquals("默认卡", text(row(0), PluginLink.getIdupomp_lthj_bankdefault()));
		assertEquals(View.GONE, b.findViewById(PluginLink.getIdupomp_lthj_bankListContentTextView()).getVisibility());
		View newButton = b.findViewById(PluginLink.getIdupomp_lthj_bankNewButton());
		assertEquals(View.VISIBLE, newButton.getVisibility());

		// limit is a private field, so reflection sets it to 1. That equals USER's one bound card,
		// so after a refresh the new-card button must hide while the row stays.
		Field limit = AppState.ConfigData.class.getDeclaredField("limit");
		limit.setAccessible(true);
		limit.setInt(AppState.getInstance().configData, 1);
		click(PluginLink.getIdupomp_lthj_refreshBtn());
		waitFor(() -> newButton.getVisibility() == View.GONE);
		assertEquals(1, rows());
	}

	@Test
	public void bindDebitCardThenMakeItDefault() {
		openBankList();
		startDebitBind("111111");
		typeSmsCode();
		click(PluginLink.getIdupomp_lthj_bindbankcard_verify());
		waitFor(() -> b.findViewById(PluginLink.getIdupomp_lthj_phonenum_textview()) != null);
		assertEquals(USER, text(PluginLink.getIdupomp_lthj_textview01()));
		assertEquals("138*****000", text(PluginLink.getIdupomp_lthj_phonenum_textview()));
		assertEquals(Arrays.asList(OWN, DEBIT), gateway.boundPans(USER));
		assertEquals(OWN, gateway.defaultPan(USER));

		click(PluginLink.getIdupomp_lthj_bindbankcard_back());
		waitFor(() -> rows() == 2);
		assertEquals("西湖测试银行借记卡0005", text(row(1), PluginLink.getIdupomp_lthj_bankmessage()));
		tapCard(1);
		click(PluginLink.getIdupomp_lthj_setthiscarddefaultBtn());
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(text(prompt.getWindow().getDecorView(), PluginLink.getIdupomp_lthj_textview_dialogcontent())
				.startsWith("原默认卡为[东方测试银行借记卡0007]"));
		// On this prompt the negative button is the one that goes ahead: the test then expects the
		// success message and the gateway's default to change.
		prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitMessage("设置默认卡成功");
		assertEquals(DEBIT, gateway.defaultPan(USER));
		click(PluginLink.getIdupomp_lthj_bindbankcard_back());
		waitFor(() -> rows() == 2 && text(row(1), PluginLink.getIdupomp_lthj_bankdefault()).equals("默认卡"));
		assertEquals("", text(row(0), PluginLink.getIdupomp_lthj_bankdefault()));
	}

	@Test
	public void quickPayWithNoCardBindsCreditCardThenPays() {
		quickPayLogin("testuser2");
		TradeManagerActivity t = (TradeManagerActivity) b;
		waitFor(() -> host() == null && "绑定银行卡".equals(text(PluginLink.getIdupomp_lthj_button_ok())));
		click(PluginLink.getIdupomp_lthj_button_ok()); // NoCardConfirmClickListener: the bank tab's bind page
		assertEquals("bank_tab", index.getTabHost().getCurrentTabTag());
		// The flow moved to the bank tab, so the helpers now work on its activity.
		b = BankManagerActivity.instance;
		assertEquals("testuser2", text(PluginLink.getIdupomp_lthj_loginName_textview()));
		((RadioButton) b.findViewById(PluginLink.getIdupomp_lthj_creditcardRadio())).setChecked(true);
		type(PluginLink.getIdupomp_lthj_panNumEditText(), CREDIT);
		pick(PluginLink.getIdupomp_lthj_monthEditText(), PluginLink.getIdupomp_lthj_monthWheelView(), 11);
		pick(PluginLink.getIdupomp_lthj_yearEditText(), PluginLink.getIdupomp_lthj_yearWheelView(),
				2030 - Calendar.getInstance().get(Calendar.YEAR));
		type(PluginLink.getIdupomp_lthj_cnv2EditText(), "123");
		type(PluginLink.getIdupomp_lthj_mobileNumEditText(), MOBILE);
		typeSmsCode();
		click(PluginLink.getIdupomp_lthj_bindbankcard_verify());
		waitFor(() -> host() != null && host().findViewById(PluginLink.getIdupomp_lthj_button_ok()) != null);
		assertEquals(Arrays.asList(CREDIT), gateway.boundPans("testuser2"));
		assertEquals("支付", text(host().getWindow().getDecorView(), PluginLink.getIdupomp_lthj_button_ok()));
		host().findViewById(PluginLink.getIdupomp_lthj_button_ok()).performClick(); // BindSuccessPayListener
		assertEquals("trade_tab", index.getTabHost().getCurrentTabTag());
		assertFalse(AppState.getInstance().cardListChanged); // onResume asked for the list again
		// Points the helpers back at the trade tab activity kept in t.
		b = t;
		waitFor(() -> host() == null && b.findViewById(PluginLink.getIdupomp_lthj_defaultBankTextView()) != null);
		assertEquals("东方测试银行信用卡0015", text(PluginLink.getIdupomp_lthj_defaultBankTextView()));
		assertEquals("138*****000", text(PluginLink.getIdupomp_lthj_phonenum_textview()));
		assertEquals(1, TradeManagerActivity.getPanList(t).size());
	}

	@Test
	public void cardInfoBalanceDefaultNoticeAndRemove() {
		openBankList();
		tapCard(0);
		assertEquals("东方测试银行", text(PluginLink.getIdupomp_lthj_pan_textview()));
		assertEquals("借记卡", text(PluginLink.getIdupomp_lthj_textview01()));
		assertEquals("6217****0007", text(PluginLink.getIdupomp_lthj_textview02()));
		click(PluginLink.getIdupomp_lthj_setthiscarddefaultBtn());
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("该卡已是默认卡", text(notice.getWindow().getDecorView(), PluginLink.getIdupomp_lthj_textview_dialogcontent()));
		notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

		queryBalance("123456");
		assertEquals("余额查询成功", text(PluginLink.getIdupomp_lthj_textview01()));
		assertEquals("余额为：10000.00", text(PluginLink.getIdupomp_lthj_textview02()));
		click(PluginLink.getIdupomp_lthj_leavesearchResultBtn());
		click(PluginLink.getIdupomp_lthj_backBankInfo());

		click(PluginLink.getIdupomp_lthj_removebindBtn());
		// The first OK confirms the unbinding. The wait below then looks for the result dialog
		// that replaces it.
		host().findViewById(PluginLink.getIdupomp_lthj_button_ok()).performClick();
		waitFor(() -> host() != null && host().findViewById(PluginLink.getIdupomp_lthj_button_ok()) != null);
		assertEquals("解除绑定成功", text(host().getWindow().getDecorView(), PluginLink.getIdupomp_lthj_textview01()));
		assertTrue(gateway.boundPans(USER).isEmpty());
		host().findViewById(PluginLink.getIdupomp_lthj_button_ok()).performClick();
		waitFor(() -> b.findViewById(PluginLink.getIdupomp_lthj_bankListContentTextView()).getVisibility() == View.VISIBLE);
		assertEquals(0, rows());
	}

	@Test
	public void wrongPinStopsBalanceQueryWithGatewayMessage() {
		openBankList();
		tapCard(0);
		// 000000 is not OWN's PIN, so the result page shows the failure title with the gateway's
		// reason at the end.
		queryBalance("000000");
		assertEquals("余额查询失败", text(PluginLink.getIdupomp_lthj_textview01()));
		assertTrue(text(PluginLink.getIdupomp_lthj_textview02()).endsWith("银行卡密码错误"));
	}

	@Test
	public void wrongSmsCodeStopsBindWithGatewayMessage() {
		openBankList();
		startDebitBind("111111");
		// With no code requested, any code is wrong, so the bind must fail with the gateway's
		// message and leave USER with only OWN.
		type(PluginLink.getIdupomp_lthj_mobileMacEditText(), "000000"); // no code was sent
		click(PluginLink.getIdupomp_lthj_bindbankcard_verify());
		waitFor(() -> b.findViewById(PluginLink.getIdupomp_lthj_textview02()) != null);
		assertTrue(text(PluginLink.getIdupomp_lthj_textview02()).endsWith("短信验证码错误"));
		assertEquals(Arrays.asList(OWN), gateway.boundPans(USER));
	}
}
