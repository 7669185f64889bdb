/*
 * Keeps static state shared by the tests: the gateway, the launched MainActivity, and the tab
 * activities keyed by tag. A test first calls startGateway, which points AppConstants.serverUrl at
 * the gateway and resets AppState and the session. Next, startPay or startUser launches
 * MainActivity with an order intent, builds the IndexActivity it starts, and shows that activity's
 * current tab. login then works the account tab's page, while waitFor and waitMessage run the main
 * looper and poll. Because all of this state is static, tests that use it must run one at a time.
 */
package com.unionpay.upomp.lthj;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.*;

import gatewaystub.GatewayServer;
import unnamed.AppConstants;
import unnamed.AppState;
import unnamed.SessionHolder;

/**
 * For the tests: the stand-in gateway, and the plug-in started as a merchant's app starts it.
 * Robolectric's TabHost only records the tab: showTab starts the tab's activity as LocalActivityManager does.
 */
public class PluginTestSupport {
	/**
	 * The merchant values that orderIntent puts into the intent whenever an order id is given.
	 */
	public static final String MERCHANT_ID = "100000000000001";
	public static final String ORDER_ID = "ORD0001";
	public static final String ORDER_TIME = "20250101120000";
	public static final String SIGN = "SIGN0001";

	public static GatewayServer gateway;
	public static MainActivity main;
	/**
	 * Tab controllers by tag, built on first show and reused after that; nextIndex clears them for
	 * each new IndexActivity.
	 */
	private static final Map<String, ActivityController<? extends Activity>> tabs = new HashMap<>();
	private static String shownTab;

	/** A fresh stand-in on a free port; clears the plug-in's state. */
	public static GatewayServer startGateway() {
		try {
			if (gateway != null) {
				// Stopping the earlier gateway first frees its port and its data before a new one
				// starts.
				gateway.stop();
			}
			gateway = new GatewayServer(new File("stubs/data"));
			// start(0) asks for any free port, and the port it returns goes into the URL the
			// plug-in calls.
			AppConstants.serverUrl = "http://127.0.0.1:" + gateway.start(0) + "/gateway";
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// Clearing the state and the session id keeps one test's login and session out of the next
		// test.
		AppState.getInstance().clear();
		SessionHolder.sessionId = null;
		return gateway;
	}

	/** Runs the main looper until cond holds; fails after about 10 s. */
	public static void waitFor(BooleanSupplier cond) {
		// 500 rounds of 20 ms give the roughly 10 s limit, plus the time the idle calls take.
		for (int i = 0; i < 500; i++) {
			// Runs every posted main-looper task before testing cond, so handler work sent from
			// other threads is seen.
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) {
				return;
			}
			try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
		}
		fail("condition not met within 10 s");
	}

	/** Waits until the progress window shows a message starting with the given text. */
	public static void waitMessage(String prefix) {
		waitFor(() -> {
			Dialog d = NetMediator.getDialog(NetMediator.getNetMediator());
			// With no dialog showing, the text is empty and no non-empty prefix can match.
			String t = d == null || !d.isShowing() ? "" : firstText(d.getWindow().getDecorView());
			return t != null && t.startsWith(prefix);
		});
	}

	private static String firstText(View v) {
		// Button extends TextView, so it is excluded here to skip button labels. The search is
		// depth-first and returns the first other TextView's text.
		if (v instanceof TextView && !(v instanceof Button)) {
			return ((TextView) v).getText().toString();
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			String t = firstText(((ViewGroup) v).getChildAt(i));
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	/** What a merchant's app sends (orderId null: no order). */
	public static Intent orderIntent(String command, String orderId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		intent.putExtra("command", command);
		// Without an order, only the command extra is put.
		if (orderId != null) {
			intent.putExtra("merchantId", MERCHANT_ID);
			intent.putExtra("merchantOrderId", orderId);
			intent.putExtra("merchantOrderTime", ORDER_TIME);
			intent.putExtra("sign", SIGN);
		}
		return intent;
	}

	public static MainActivity launch(Intent intent) {
		return main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	public static IndexActivity startPay() {
		launch(orderIntent("cmd_pay_plugin", ORDER_ID));
		return nextIndex();
	}

	public static IndexActivity startUser() {
		launch(orderIntent("cmd_user_plugin", null));
		return nextIndex();
	}

	private static IndexActivity nextIndex() {
		// MainActivity starts IndexActivity itself, so the test waits for that intent and then
		// builds the activity from it; getNextStartedActivity also consumes the intent.
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		IndexActivity index = Robolectric.buildActivity(IndexActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		tabs.clear();
		shownTab = null;
		TabHost host = IndexActivity.getTabHost(index);
		// Tab changes made through the radio buttons come here, so each tab's activity gets built
		// and resumed as the tab shows.
		host.setOnTabChangedListener(tag -> showTab(index, tag));
		showTab(index, host.getCurrentTabTag());
		shadowOf(Looper.getMainLooper()).idle();
		return index;
	}

	private static void showTab(IndexActivity index, String tag) {
		Class<? extends Activity> c = "trade_tab".equals(tag) ? TradeManagerActivity.class
				: "account_tab".equals(tag) ? AccountManagerActivity.class
				: "bank_tab".equals(tag) ? BankManagerActivity.class : null;
		// Unknown tags return early, and so does the tab already shown, so it is not resumed
		// twice.
		if (c == null || tag.equals(shownTab)) {
			return;
		}
		if (shownTab != null) {
			// The tab being left is paused and its window hidden, which leaves one visible tab in
			// tabcontent.
			tabs.get(shownTab).pause().get().getWindow().getDecorView().setVisibility(View.GONE);
		}
		ActivityController<? extends Activity> tab = tabs.get(tag);
		if (tab == null) {
			tab = Robolectric.buildActivity(c, new Intent(index, c));
			// With the parent set, the tab activity's getParent returns the IndexActivity, as it
			// would under a real TabHost.
			shadowOf(tab.get()).setParent(index);
			// Only create, start and postCreate run here; resume runs below on every show.
			tab.create().start().postCreate(null);
			((ViewGroup) index.findViewById(android.R.id.tabcontent)).addView(tab.get().getWindow().getDecorView());
			tabs.put(tag, tab);
		}
		tab.get().getWindow().getDecorView().setVisibility(View.VISIBLE);
		tab.resume();
		shownTab = tag;
	}

	/** Logs in through the account tab's login page. */
	public static void login(String name, String pw) {
		// login counts on this check bringing up the account tab, whose activity it then reads
		// through AccountManagerActivity.instance.
		IndexActivity.instance.main_radio.check(PluginLink.getIdupomp_lthj_radio_button1());
		AccountManagerActivity a = AccountManagerActivity.instance;
		ImageView image = (ImageView) a.findViewById(PluginLink.getIdupomp_lthj_imgview_checkword());
		if (!AppState.getInstance().needCheckCode) {
			image.performClick(); // no code came with the page: tap the image as a user would
		}
		// Waits for three things: the image to be drawn, a session to exist, and the gateway to
		// hold a code for that session; the next steps read that code.
		waitFor(() -> image.getDrawable() != null && SessionHolder.sessionId != null
				&& gateway.imageCode(SessionHolder.sessionId) != null);
		type(a, PluginLink.getIdupomp_lthj_login_edittext(), name);
		type(a, PluginLink.getIdupomp_lthj_password_edittext(), pw);
		// The code typed is the one the gateway stored for the current session id.
		type(a, PluginLink.getIdupomp_lthj_validateCodeEditText(), gateway.imageCode(SessionHolder.sessionId));
		a.findViewById(PluginLink.getIdupomp_lthj_button_loginin()).performClick();
		// Returns only once the reply has marked AppState as logged in; otherwise waitFor fails
		// the test after about 10 s.
		waitFor(() -> AppState.getInstance().loggedIn);
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}
}
