package com.unionpay.upomp.lthj;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;
import com.unionpay.upomp.lthj.plugin.ui.IndexActivity;
import com.unionpay.upomp.lthj.plugin.ui.MainActivity;

import gatewaystub.GatewayServer;
import unnamed.AppConstants;
import unnamed.AppState;
import unnamed.SessionHolder;

/**
 * Shared by the Robolectric tests: the stand-in gateway on a free port, and the plug-in started
 * as the merchant's app starts it (order ORD0001 of stubs/data/orders.txt).
 */
public class PluginTestSupport {
	public static final String MERCHANT_ID = "100000000000001";
	public static final String ORDER_ID = "ORD0001";
	public static final String ORDER_TIME = "20250101120000";
	public static final String SIGN = "SIGN0001";

	public static GatewayServer gateway;
	public static MainActivity main;

	/** Starts a fresh stand-in (stopping the last one) and clears the plug-in's state. */
	public static GatewayServer startGateway() {
		if (gateway != null) {
			gateway.stop();
		}
		try {
			gateway = new GatewayServer(new File("stubs/data"));
			AppConstants.serverUrl = "http://127.0.0.1:" + gateway.start(0) + "/upomp";
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		AppState.getInstance().clear();
		SessionHolder.sessionId = null;
		return gateway;
	}

	/** Runs the main looper until cond holds; fails after about 10 s. */
	public static void waitFor(BooleanSupplier cond) {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("condition not met within 10 s");
	}

	/** The Intent a merchant's app sends (orderId null: no order). */
	public static Intent orderIntent(String command, String orderId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		intent.putExtra("command", command);
		if (orderId != null) {
			intent.putExtra("merchantId", MERCHANT_ID);
			intent.putExtra("merchantOrderId", orderId);
			intent.putExtra("merchantOrderTime", ORDER_TIME);
			intent.putExtra("sign", SIGN);
		}
		return intent;
	}

	public static MainActivity launch(Intent intent) {
		main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		return main;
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
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent next = shadowOf(main).getNextStartedActivity();
		IndexActivity index = Robolectric.buildActivity(IndexActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return index;
	}

	/** Logs in through the account tab's login page, with the image code the stand-in drew. */
	public static void login(String name, String pw) {
		IndexActivity.instance.main_radio.check(PluginLink.getIdupomp_lthj_radio_button1());
		waitFor(() -> AccountManagerActivity.instance != null
				&& AccountManagerActivity.instance.getParent() == IndexActivity.instance);
		if (!AppState.getInstance().needCheckCode) {
			// no code was fetched with the page: tap the image as a user would
			AccountManagerActivity.instance.findViewById(PluginLink.getIdupomp_lthj_imgview_checkword()).performClick();
		}
		waitFor(() -> {
			AccountManagerActivity a = AccountManagerActivity.instance;
			ImageView image = a == null || a.getParent() != IndexActivity.instance ? null
					: (ImageView) a.findViewById(PluginLink.getIdupomp_lthj_imgview_checkword());
			return image != null && image.getDrawable() != null && SessionHolder.sessionId != null
					&& gateway.imageCode(SessionHolder.sessionId) != null;
		});
		AccountManagerActivity a = AccountManagerActivity.instance;
		type(a, PluginLink.getIdupomp_lthj_login_edittext(), name);
		type(a, PluginLink.getIdupomp_lthj_password_edittext(), pw);
		type(a, PluginLink.getIdupomp_lthj_validateCodeEditText(), gateway.imageCode(SessionHolder.sessionId));
		a.findViewById(PluginLink.getIdupomp_lthj_button_loginin()).performClick();
		waitFor(() -> AppState.getInstance().loggedIn);
	}

	private static void type(AccountManagerActivity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}
}
