/*
 * Static helpers used across the plugin's screens. They read device identity strings and open its
 * dialogs: keyboard, year-and-month picker, card binding, tips, protocol text, alerts and the quit
 * prompt. The request helpers build a typed request, attach a header created against
 * IndexActivity.instance, and hand it with a listener to the NetMediator singleton. Replies go to
 * that listener rather than to the caller. The rest are string tools for splitting, masking,
 * hashing, Base64, amounts and dates, plus exitApp, which tears down shared state and every screen
 * it knows about.
 */
package unnamed;

import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.model.HeadData;
import com.unionpay.upomp.lthj.plugin.model.PanBank;
import com.unionpay.upomp.lthj.plugin.ui.AccountManagerActivity;
import com.unionpay.upomp.lthj.plugin.ui.AddBankCardBinding;
import com.unionpay.upomp.lthj.plugin.ui.BankManagerActivity;
import com.unionpay.upomp.lthj.plugin.ui.IndexActivity;
import com.unionpay.upomp.lthj.plugin.ui.JniMethod;
import com.unionpay.upomp.lthj.plugin.ui.KeyboardDialog;
import com.unionpay.upomp.lthj.plugin.ui.MainActivity;
import com.unionpay.upomp.lthj.plugin.ui.NetMediator;
import com.unionpay.upomp.lthj.plugin.ui.TradeManagerActivity;
import com.unionpay.upomp.lthj.plugin.ui.UIResponseListener;
import com.unionpay.upomp.lthj.plugin.ui.YearAndMonthDialog;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class UiUtil {
	/**
	 * Device identifiers; "000000" when the value is unavailable.
	 */
	public static String getDeviceId(Context context) {
		TelephonyManager manager = (TelephonyManager) (context)
				.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = manager.getDeviceId();
		if(TextUtils.isEmpty(deviceId)) {
			deviceId = "000000";
		}
		return deviceId;
	}
	
	public static String getSubscriberId(Context context) {
		TelephonyManager manager = (TelephonyManager) (context)
				.getSystemService(Context.TELEPHONY_SERVICE);
		String subscribeId = manager.getSubscriberId();
		if(TextUtils.isEmpty(subscribeId)) {
			subscribeId = "000000";
		}
		return subscribeId;
	}
	
	/**
	 * Prefixes the OS release string, so release "9" gives "android9".
	 */
	public static String getAndroidVersion() {
		return "android" + Build.VERSION.RELEASE;
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}
	
	/**
	 * Binds editText and the input type to a KeyboardDialog built with the plugin's keyboard
	 * style, then shows the dialog right away.
	 */
	public static void showKeyboardDialog(Context context, EditText editText, int inputType) {
		KeyboardDialog keyboardDialog = new KeyboardDialog(context, 
				PluginLink.getStyleupomp_lthj_keyboard_dialog());
		keyboardDialog.setInputText(editText);
		keyboardDialog.setType(inputType);
		keyboardDialog.show();
	}
	
	/**
	 * The input type is passed both to the constructor and to setType; the CipherHolder goes to
	 * the dialog unchanged.
	 */
	public static void showYearMonthDialog(Context context, EditText editText, int inputType, CipherHolder cipherHolder) {
		YearAndMonthDialog yearMonthDialog = new YearAndMonthDialog(context, editText, inputType, cipherHolder);
		yearMonthDialog.setType(inputType);
		yearMonthDialog.show();
	}
	
	/**
	 * bundledCardList is given to the AddBankCardBinding dialog as it is; its elements are not
	 * checked here.
	 */
	public static void showBankCardDialog(Context context, Vector bundledCardList) {				
		AddBankCardBinding bindBankCard = new AddBankCardBinding(context, PluginLink
				.getStyleupomp_lthj_other_bankcard_dialog(), bundledCardList);
		bindBankCard.show();
	}
	
	/**
	 * The dialog is not cancelable, so the back key does not close it; only the cancel button,
	 * wired to MobileTipCancelListener, does.
	 */
	public static void showMobileTipDialog(Context context) {
		final Dialog dialog = new Dialog(context, PluginLink.getStyleupomp_lthj_keyboard_dialog());
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(PluginLink.getLayoutupomp_lthj_mobilenum_tip(), null);
		dialog.setContentView(view);
		Button cancel = (Button) view.findViewById(PluginLink.getIdupomp_lthj_button_cancel());
		cancel.setOnClickListener(new MobileTipCancelListener(dialog));
		dialog.setCancelable(false);
		dialog.show();
	}
	
	/**
	 * Built the same way as showMobileTipDialog, but with the card-info tip layout and
	 * CardInfoTipCancelListener.
	 */
	public static void showCardInfoTipDialog(Context context) {
		final Dialog dialog = new Dialog(context, PluginLink.getStyleupomp_lthj_keyboard_dialog());
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(PluginLink.getLayoutupomp_lthj_cardinfo_tip(), null);
		dialog.setContentView(view);
		Button cancel = (Button) view.findViewById(PluginLink.getIdupomp_lthj_button_cancel());
		cancel.setOnClickListener(new CardInfoTipCancelListener(dialog));
		dialog.setCancelable(false);
		dialog.show();
	}
	
	/**
	 * Unlike the two tip dialogs, this one stays cancelable with the back key. info is shown only
	 * when the layout contains the protocol text view.
	 */
	public static void showProtocolDialog(Context context, String info) {
		final Dialog dialog = new Dialog(context, PluginLink.getStyleupomp_lthj_keyboard_dialog());
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(PluginLink.getLayoutupomp_lthj_protocol_info(), null);
		dialog.setContentView(view);
		Button cancel = (Button) view.findViewById(PluginLink.getIdupomp_lthj_button_cancel());
		cancel.setOnClickListener(new ProtocolCancelListener(dialog));
		TextView textView = (TextView)(view.findViewById(PluginLink.getIdupomp_lthj_textview_pro()));
		if (textView != null)
		{
			textView.setText(info);			
		}
		dialog.show();
	}
	
	/**
	 * The title and button label are fixed literals rather than resources, and pressing the button
	 * runs AlertOkListener.
	 */
	public static void showAlertMessage(Context context, String message) {
		new Builder(context).setTitle("提示").setMessage(message).setPositiveButton("确定",
				new AlertOkListener()).show();
	}
	
	/**
	 * A null progress bar returns before any request is built, whereas requestMobileMac sends its
	 * request even without one.
	 */
	public static void requestVerifyCode(UIResponseListener listener, ProgressBar pb) {
		if (pb == null) {
			return;
		}
		pb.setVisibility(View.VISIBLE);
		ServerUrlResponse request = new ServerUrlResponse(8201);
		HeadData headData = HeadData.createHeadData("GetVerifyCode.Req", IndexActivity.instance);
		request.setHeadData(headData);
		try {
    		// Exceptions from sending are printed and swallowed, so the caller receives no error.
    		NetMediator.getNetMediator().request(request, listener, false, true);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
	}

	/**
	 * This blocks on network I/O, so it belongs off the main thread, as in ImageLoadThread.
	 * decodeStream also returns null for data it cannot decode.
	 */
	public static Bitmap downloadBitmap(String url) {		
		Bitmap bmp = null;
		try {
			// Any failure, including a malformed url, yields null; the stream is closed either way.
			URL bmpUrl = new URL(url);
			URLConnection conn = bmpUrl.openConnection();
			InputStream stream = conn.getInputStream();
			try {
				bmp = BitmapFactory.decodeStream(stream);
			} finally {
				stream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bmp;
	}
	
	public static void requestMobileMac(String mobile, String securitycode, String bizType, UIResponseListener listener, ProgressBar pb) {
		if (pb != null) {
			pb.setVisibility(View.VISIBLE);
		}
		// The request carries the given security code, mobile number and bizType. pb may be null,
		// and the request is sent either way.
		SmsSendResponse request = new SmsSendResponse(8200);
		request.setSecureInfo(securitycode);
		HeadData headData = HeadData.createHeadData("GetMobileMac.Req", IndexActivity.instance);
		request.setHeadData(headData);
		request.setMobileNumber(mobile); 
		request.bizType = bizType;
		try {
			NetMediator.getNetMediator().request(request, listener, false, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void requestBankList(String loginName, UIResponseListener listener) {
		PanListResponse request = new PanListResponse(8202);
		HeadData headData = HeadData.createHeadData("GetBankList.Req", IndexActivity.instance);
		request.setHeadData(headData);
		request.setLoginName(loginName);
		try {
			// The third flag is true here, while the verify-code and mobile-code requests pass
			// false. No progress bar is shown by this helper.
			NetMediator.getNetMediator().request(request, listener, true, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only builds the request, with id 8207 and the login name; it is not sent here.
	 */
	public static QueryRequest createBindListRequest(String loginName) {
		QueryRequest request = new QueryRequest(8207);
		HeadData headData = HeadData.createHeadData("GetPanBankBindList.Req", IndexActivity.instance);
		request.setHeadData(headData);
		request.setLoginName(loginName);
		return request;
	}
	
	/**
	 * Null input gives null; otherwise the tokens from splitToVector are copied into an array of
	 * the same length.
	 */
	public static String[] splitString(String data, char divider) {
		if (data == null) {
			return null;
		}
		Vector vector = splitToVector(data, divider);
		int len = vector.size();
		String[] str = new String[len];
		vector.copyInto(str);
		return str;
	}

	/**
	 * An empty string yields no tokens. A trailing divider is appended so the
	 * last token gets flushed. Example: "a,b" with ',' becomes "a,b," and yields [a, b]. A leading
	 * divider only moves the start, so ",a" yields [a].
	 */
	public static Vector splitToVector(String data, char divider) {
		int dataLen = data.length();
		if (dataLen > 0 && data.charAt(dataLen - 1) != divider) {
			data += "" + divider;
			dataLen++;
		}
		int i = 0;
		int preI = 0;
		Vector vector = new Vector();
		// Consecutive dividers produce empty tokens, so "a,,b" yields [a, "", b]. Only a divider
		// at index 0 is skipped without a token, so ",,a" yields ["", a].
		while (i < dataLen) {
			if (data.charAt(i) == divider) {
				if (i == 0) {
					++preI;
				} else {
					vector.addElement(data.substring(preI, i));
					preI = i + 1;
				}
			}
			++i;
		}
		return vector;
	}
	
	/**
	 * Each element of bankList must be a PanBank, or the cast throws. A null list gives an empty
	 * spinner.
	 */
	public static void fillBankSpinner(Context context, Spinner spinner, Vector bankList){
		List<String> banks = new ArrayList<String>();
    	if(bankList != null) {
    		for(int i=0;i<bankList.size();i++) {
    			banks.add(((PanBank)bankList.get(i)).getPanBank());
    		}
    	}
    	ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(context, PluginLink.getLayoutupomp_lthj_myspinner(), banks);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(spinnerAdapter);
		spinner.setClickable(true);
		// performClick opens the drop-down immediately, so the bank choices appear as soon as this
		// runs.
		spinner.performClick();
	}
	
	/**
	 * Only the title is a literal; the message and button labels come from PluginLink. Cancel runs
	 * QuitCancelListener2 and confirm runs QuitConfirmListener2.
	 */
	public static void showQuitDialog(Context context) {
    	new Builder(context).setTitle("退出交易")
    			.setMessage(PluginLink.getStringupomp_lthj_app_quitNotice_msg())
    			.setNegativeButton(PluginLink.getStringupomp_lthj_str_no(), new QuitCancelListener2())
    			.setPositiveButton(PluginLink.getStringupomp_lthj_str_ok(), new QuitConfirmListener2())
    			.show();
    }
	
	/**
	 * Keeps the first and last four characters, so "1234567890123456" becomes "1234****3456". Null
	 * or input shorter than four characters is returned unchanged.
	 */
	public static String maskCardNumber(String fullNum) {
		if (fullNum == null || fullNum.length() < 4) {
			return fullNum;
		}
		return fullNum.subSequence(0, 4) + "****" + fullNum.substring(fullNum.length() - 4);
	}
	
	/**
	 * Keeps the first and last three characters, so "12345678901" becomes "123*****901". Null or
	 * input shorter than three characters is returned unchanged.
	 */
	public static String maskMobileNumber(String fullNum) {
		if (fullNum == null || fullNum.length() < 3) {
			return fullNum;
		}
		return fullNum.substring(0, 3) + "*****" + fullNum.substring(fullNum.length() - 3);
	}
	
	/**
	 * Returns the 16-byte MD5 digest, or null if the platform has no MD5 provider.
	 */
	public static byte[] md5Digest(byte[] bytes) {
		byte[] result = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.reset();
			digest.update(bytes);
			result = digest.digest();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static byte[] base64Encode(byte[] input) {
		// Base64.DEFAULT wraps longer output with line breaks and ends it with one, so the encoded
		// bytes are not a single bare line.
		return Base64.encode(input, Base64.DEFAULT);
	}
	

	/**
	 * Returns null for empty or non-digit input, which also rejects a sign or decimal point. Small
	 * values keep the needed decimals, so "5" gives "0.05元" and "120" gives "1.2元".
	 */
	public static String formatAmount(String input) {
		if (TextUtils.isEmpty(input) || !TextUtils.isDigitsOnly(input)) {
			return null;
		}
		int amount = Integer.parseInt(input);
		// Amount is in cents: "12345" becomes "123.45元", "1000" becomes "10.0元"; exact at any size.
		BigDecimal yuan = BigDecimal.valueOf(amount, 2);
		return yuan.setScale(Math.max(1, yuan.stripTrailingZeros().scale())) + "元";
	}
	
	/**
	 * Turns a yyyyMMddHHmmss string into yyyy-MM-dd HH:mm:ss form. Null input or a parse failure
	 * returns null.
	 */
	public static String formatDate(String input) {
		String ret = null;
		try {
			if (input == null) {
				return null;
			}
			// New formatters are made on each call because SimpleDateFormat is not thread-safe to
			// share.
			Date date = new SimpleDateFormat("yyyyMMddHHmmss").parse(input);
			ret = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return ret;		
	}
	
	/**
	 * Clears shared state and releases native resources before finishing the screens. Each
	 * activity is finished only if its static instance is set, with the index and main screens
	 * last.
	 */
	public static void exitApp() {
		AppState.getInstance().clear();
		JniMethod.getJniMethod().releaseResource();
		if (TradeManagerActivity.instance != null) {
			TradeManagerActivity.instance.finish();
		}
		if (AccountManagerActivity.instance != null) {
			AccountManagerActivity.instance.finish();
		}
		if (BankManagerActivity.instance != null) {
			BankManagerActivity.instance.finish();
		}
		if (IndexActivity.instance != null) {
			IndexActivity.instance.finish();
		}
		if (MainActivity.instance != null) {
			MainActivity.instance.finish();
		}		
	}
}
