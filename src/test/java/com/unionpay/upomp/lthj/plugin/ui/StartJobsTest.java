/*
 * Checks how the plug-in starts and ends. A pay command lands on the trade tab with the order's
 * fields, and an unknown order shows the gateway's message and finishes the launching activity. A
 * user command lands on the account tab, where the bank tab asks for login first, and the quit
 * button finishes every activity and clears the order. Each test starts its own gateway and stops
 * it afterwards. tradeTab and dialog wait on asynchronous work instead of assuming it is done.
 */
package com.unionpay.upomp.lthj.plugin.ui;

import static com.unionpay.upomp.lthj.PluginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.unionpay.upomp.lthj.link.PluginLink;

import unnamed.AppState;
import unnamed.UiUtil;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

	@Before
	public void setUp() {
		startGateway();
	}

	@After
	public void tearDown() {
		gateway.stop();
	}

	private static TradeManagerActivity tradeTab(IndexActivity index) {
		waitFor(() -> TradeManagerActivity.instance != null && TradeManagerActivity.instance.getParent() == index);
		return TradeManagerActivity.instance;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * An earlier alert stays the latest one after it is dismissed, so the wait also requires the
	 * alert to be showing.
	 */
	private static AlertDialog dialog() {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void payShowsTheOrderOnTheTradeTab() {
		IndexActivity index = startPay();
		TradeManagerActivity trade = tradeTab(index);
		assertEquals("trade_tab", IndexActivity.getTabHost(index).getCurrentTabTag());
		assertEquals("示例商户", text(trade, PluginLink.getIdupomp_lthj_merchantName()));
		assertEquals(ORDER_ID, text(trade, PluginLink.getIdupomp_lthj_merchantOrderId()));
		assertEquals("10.0元", text(trade, PluginLink.getIdupomp_lthj_pay_money_tv()));
		// formatAmount reads its input in fen, so 500000001 becomes 5000000.01元, with the last two
		// digits as the fraction.
		assertEquals("5000000.01元", UiUtil.formatAmount("500000001"));
		assertEquals("2025-01-01 12:00:00", text(trade, PluginLink.getIdupomp_lthj_orderTime()));
		assertEquals("SIGN0001", AppState.getInstance().orderSignature);
	}

	@Test
	public void unknownOrderShowsTheGatewayMessageAndEnds() {
		MainActivity main = launch(orderIntent("cmd_pay_plugin", "NOSUCH"));
		AlertDialog alert = dialog();
		assertEquals("订单不存在", shadowOf(alert).getMessage().toString());
		// No activity was started, so the plug-in never moved on to the index after the gateway
		// refused the order.
		assertNull(shadowOf(main).getNextStartedActivity());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(main::isFinishing);
	}

	@Test
	public void userCommandOpensTheAccountTabAndBankNeedsLogin() {
		IndexActivity index = startUser();
		assertEquals("account_tab", IndexActivity.getTabHost(index).getCurrentTabTag());
		assertSame(index, AccountManagerActivity.instance.getParent());
		assertNotNull(AccountManagerActivity.instance.findViewById(PluginLink.getIdupomp_lthj_button_loginin()));
		index.findViewById(PluginLink.getIdupomp_lthj_radio_button0()).performClick();
		index.findViewById(PluginLink.getIdupomp_lthj_radio_button2()).performClick();
		// The bank tab is tapped with no member logged in, so a dialog appears; its positive
		// button leads back to the account tab.
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "account_tab".equals(IndexActivity.getTabHost(index).getCurrentTabTag()));
	}

	@Test
	public void quitClosesEveryActivityAndClearsState() {
		IndexActivity index = startPay();
		TradeManagerActivity trade = tradeTab(index);
		index.findViewById(PluginLink.getIdupomp_lthj_radio_button3()).performClick();
		// The negative button cancels the quit, and the radio group falls back to its first
		// button.
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(index.getMainLooper()).idle();
		assertEquals(PluginLink.getIdupomp_lthj_radio_button0(), index.main_radio.getCheckedRadioButtonId());
		index.findViewById(PluginLink.getIdupomp_lthj_radio_button3()).performClick();
		// Confirming the quit finishes main, the trade tab and the index. It also clears the order
		// id in AppState and leaves RESULT_CANCELED for the caller.
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(main::isFinishing);
		assertTrue(trade.isFinishing());
		assertTrue(index.isFinishing());
		assertNull(AppState.getInstance().merchantOrderId);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(main).getResultCode());
	}
}
