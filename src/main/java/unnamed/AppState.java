/*
 * Holds the current order, trade, member login and settings in one lazily created instance, which
 * screens read and write as public fields. loadConfig fills the settings from the app's resources.
 * clear empties everything else between uses and leaves the settings in place.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.unionpay.upomp.lthj.link.PluginLink;

import java.util.Arrays;
import java.util.Vector;

/**
 * The plug-in's shared state: the order, the member and the pay outcome.
 */
public class AppState {
	/**
	 * Created by the first getInstance call and kept for the life of the process.
	 */
	private static AppState instance;

	public String command;

	public String merchantName;
	public String merchantId;
	public String merchantOrderId;
	public String merchantOrderTime;
	public String merchantOrderAmount;
	public String orderDescription;
	public String orderTimeout;
	public String notifyUrl;
	public String orderSignature;

	public String tradeInfo;
	public String tradeId;
	public String tradeTime;
	public String traceNumber;
	public String bindId;
	public String bindStatus;

	public boolean loggedIn;
	/**
	 * The login buffers are final and clear() empties them in place, so code that keeps a
	 * reference sees them emptied instead of holding old text.
	 */
	public final StringBuffer loginName = new StringBuffer();
	public final StringBuffer loginCredential = new StringBuffer();
	public String userId;
	public String email;
	public String welcomeWord;
	/**
	 * Starts true, and clear() sets it back to true, unlike the other flags.
	 */
	public boolean needCheckCode = true;
	public final StringBuffer mobileNum = new StringBuffer();
	public final StringBuffer smsCodeMd5 = new StringBuffer();
	public boolean cardListChanged;
	public boolean skipSetup;

	/** Settings loaded at start; clear() keeps them. */
	public ConfigData configData = new ConfigData();

	/**
	 * Synchronized so that two threads calling first cannot create two instances.
	 */
	public static synchronized AppState getInstance() {
		if (instance == null) {
			instance = new AppState();
		}
		return instance;
	}

	public static void loadConfig(Context context) {
		Resources res = context.getResources();
		// A fresh ConfigData is filled and swapped in at the end, so the shared settings change
		// only once complete, and a second call replaces the lists instead of appending to them.
		ConfigData data = new ConfigData();
		data.payTypes.addAll(Arrays.asList(res.getStringArray(PluginLink.getArrayupomp_lthj_pay_types())));
		data.safeQuestions.addAll(Arrays.asList(res.getStringArray(PluginLink.getArrayupomp_lthj_safe_questions())));
		data.limit = res.getInteger(PluginLink.getIntegerupomp_lthj_card_limit());
		getInstance().configData = data;
	}

	public void clear() {
		command = null;
		merchantName = merchantId = merchantOrderId = merchantOrderTime = merchantOrderAmount = null;
		orderDescription = orderTimeout = notifyUrl = orderSignature = null;
		tradeInfo = tradeId = tradeTime = traceNumber = bindId = bindStatus = null;
		loggedIn = false;
		loginName.setLength(0);
		loginCredential.setLength(0);
		userId = email = welcomeWord = null;
		needCheckCode = true;
		mobileNum.setLength(0);
		smsCodeMd5.setLength(0);
		cardListChanged = false;
		skipSetup = false;
	}

	/**
	 * Pay types ("1" common, "2" quick, "3" saved card), the security questions and the most
	 * cards a member may bind.
	 */
	public static class ConfigData {
		private final Vector<String> payTypes = new Vector<String>();
		private final Vector<String> safeQuestions = new Vector<String>();
		private int limit;

		public Vector getPayTypes() {
			return payTypes;
		}

		public Vector getSafeQuestions() {
			return safeQuestions;
		}

		public int getLimit() {
			return limit;
		}
	}
}
