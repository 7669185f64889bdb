/*
 * Runs the payment screens inside one activity: an order summary, a pay index whose content area
 * switches between entry flows, and a result page. Each flow stores a string payType ("1" common
 * card entry, "2" member login with bound cards, "3" saved card), which decides the fields
 * submitPayRequest reads, and each screen change records a numeric payState that goBackStep,
 * onKeyDown and onResume switch on. Requests go through NetMediator with this activity as
 * listener; responseCallBack dispatches on msgType, writes results into the shared AppState
 * singleton and picks the next view. Static accessors hand private widgets and handlers to helper
 * listener classes.
 */
package com.unionpay.upomp.lthj.plugin.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.model.GetBundleBankCardList;
import com.unionpay.upomp.lthj.plugin.model.HeadData;
import com.unionpay.upomp.lthj.plugin.model.PanBank;
import com.unionpay.upomp.lthj.plugin.model.SmsCodeVerfiyData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import unnamed.QueuedRequest;
import unnamed.MobileMacFocusListener;
import unnamed.MobileMacClickListener;
import unnamed.PasswordFocusListener;
import unnamed.LoginFocusListener;
import unnamed.MobileMacButtonListener;
import unnamed.MacFocusListener;
import unnamed.MobileNumFocusListener;
import unnamed.SmsSendResponse;
import unnamed.PanListResponse;
import unnamed.ServerUrlResponse;
import unnamed.NoCardLoginClickListener;
import unnamed.NoCardConfirmClickListener;
import unnamed.UserLoginRequest;
import unnamed.PanTextWatcher;
import unnamed.CardResponse;
import unnamed.CardInfo;
import unnamed.BaseResponse;
import unnamed.TouchFocusListener;
import unnamed.CommonResponse;
import unnamed.AppConstants;
import unnamed.AppState;
import unnamed.InputValidator;
import unnamed.PayRequest;
import unnamed.SessionHolder;
import unnamed.SpinnerTouchListener;
import unnamed.ResultOkListener;
import unnamed.RefreshTimerTask;
import unnamed.ResponseHandler;
import unnamed.UiHandler;
import unnamed.UrlOpenThread;
import unnamed.CardDateTouchListener;
import unnamed.CardStore;
import unnamed.UiUtil;
import unnamed.CipherHolder;
import unnamed.QueryRequest;

/**
 * 交易服务处理类，同时处理普通支付和快捷支付流程
 */

public class TradeManagerActivity extends Activity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener, UIResponseListener {

	/**
	 * 交易开始前信息提示
	 */
	private TextView infoText;
	private Button okButton;
	private Button topCancelButton;
	private Button cancelButton;

	private Button commonPayButton;
	private Button quickPayButton;
	private Button saveCardPayButton;
	private LinearLayout payContent;
	private EditText validateCodeEdit;
	private EditText mobileMacEdit;
	private ImageView checkWordImage;
	private Button mobileMacButton;
	/**
	 * Set from getSecureInfo of a successful SMS-send response and shown in red after the prompt
	 * on the card details view.
	 */
	private String lastMessage;
	private Spinner panBankSpinner;
	private EditText panEdit;
	private EditText panPinEdit;
	private EditText mobileNumEdit;
	private RadioGroup cardTypeGroup;
	private TableRow pinRow;
	private TableRow cardUseRow;
	private TableRow cvn2Row;
	private ImageButton helpButton;
	private ImageButton expiryTipButton;
	private EditText monthEdit;
	private EditText yearEdit;
	private ImageButton cvn2TipButton;
	private EditText cvn2Edit;
	private Button commonOkButton;
	private Button confirmOkButton;
	private View cvn2Line;
	private EditText loginEdit;
	private EditText passwordEdit;
	/**
	 * Output of encryptConfig over the login password, taken when the login button is clicked;
	 * submitPayRequest runs it back through decryptConfig for payType "2", and nothing else here
	 * assigns it.
	 */
	private byte[] encryptedPassword;
	/**
	 * 登录按钮
	 */
	private Button nextButton;
	private Button quickOkButton;
	private Button otherBankButton;
	/**
	 * 默认银行卡信息
	 */
	public TextView defaultBankTextView;
	/**
	 * 默认手机号码
	 */
	public TextView phonenum_textview;
	private Button registerButton;
	private Button forgetPasswordButton;
	/**
	 * 默认银行索引
	 */
	public int bankIndex;
	private Button saveCardOkButton;
	private EditText saveCardPanEdit;
	private EditText saveCardPinEdit;
	private LayoutInflater inflater;
	/**
	 * Bound cards as GetBundleBankCardList entries, rebuilt by the bind-list response; bankIndex
	 * points into it and getPanList exposes the same Vector.
	 */
	private Vector panList;
	/**
	 * PanBank entries from a bank-list response, used when the debit radio button (or no card
	 * type) is checked.
	 */
	private Vector debitPanList;
	/**
	 * PanBank entries from a bank-list response, used when the credit radio button is checked.
	 */
	private Vector creditPanList;
	/**
	 * PanBank entries for the saved-card flow; the bank-list response fills this list instead of
	 * the debit or credit list whenever payType is "3".
	 */
	private Vector savePanList;
	private ProgressBar progressBar;
	/**
	 * Set only by showCommonPayView ("1"), showQuickPayLoginView ("2") and showSaveCardPayView
	 * ("3"); clearView leaves it alone, so it survives every view change.
	 */
	private String payType;
	/**
	 * 短信验证码进度条
	 */
	private ProgressBar macProgressBar;
	/**
	 * Set to 0 before the queued login and bind-list query, otherwise only through setLoginStep;
	 * the login response closes the progress dialog only when it is 1.
	 */
	private byte loginStep;
	/**
	 * Holds the full mobile number for payType "1", filled when the common-pay ok button passes
	 * its checks; for a masked, prefilled number it is rebuilt from the stored value.
	 */
	private StringBuffer mobileNumBuffer = new StringBuffer();

	/**
	 * SMS code that passed checkSmsCode on the common-pay view; submitPayRequest sends it as the
	 * mobile mac for payType "1".
	 */
	private String smsCode;
	/**
	 * Screen code: 0 summary, 1 common pay, 2 quick-pay login, 3 saved card, 4 card details, 5
	 * bound-card confirm, 6 no-bound-card login, 7 no-card confirm, 8 result.
	 */
	private byte payState;
	/**
	 * Created once and reused across visits to the card details view, since clearView does not
	 * reset it; CardDateTouchListener receives it and submitPayRequest reads its data as the month
	 * half of the expiry.
	 */
	private CipherHolder monthCipher = null;
	/**
	 * Year counterpart of monthCipher, handed to CardDateTouchListener with selector 1 and
	 * appended after the month when the expiry is built.
	 */
	private CipherHolder yearCipher = null;

	/**
	 * Last activity created; onCreate sets it and nothing in this class clears it.
	 */
	public static TradeManagerActivity instance;
	/**
	 * 定时器任务
	 */
	public TimerTask countdownTask;
	/**
	 * 计数器
	 */
	public int countdown = 60;
	/**
	 * Created with this activity and handed out through getResponseHandler.
	 */
	private Handler responseHandler = new ResponseHandler(this);
	/**
	 * Created with this activity and handed out through getErrorHandler.
	 */
	private Handler errorHandler = new UiHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static instance is published before the first view is built.
		instance = this;
		inflater = LayoutInflater.from(this);

		initTradeView();
	}

	/**
	 * 清除所有
	 */
	public void clearView() {
		// Only widget and list references are dropped; payContent, payType, payState, the tab
		// buttons and the cipher holders survive, which the show methods rely on when they inflate
		// into payContent after calling this.
		infoText = null;
		okButton = null;
		topCancelButton = null;

		// 默认支付显示
		if (panBankSpinner != null) {
			panBankSpinner.setAdapter(null);
		}
		panBankSpinner = null;
		if (panEdit != null) {
			panEdit.setText("");
		}
		panEdit = null;
		if (panPinEdit != null) {
			panPinEdit.setText("");
		}
		panPinEdit = null;
		if (mobileNumEdit != null) {
			mobileNumEdit.setText("");
		}
		mobileNumEdit = null;
		if (monthEdit != null) {
			monthEdit.setText("");
		}
		monthEdit = null;
		if (yearEdit != null) {
			yearEdit.setText("");
		}
		yearEdit = null;
		if (cvn2Edit != null) {
			cvn2Edit.setText("");
		}
		cvn2Edit = null;
		if (loginEdit != null) {
			loginEdit.setText("");
		}
		loginEdit = null;
		if (passwordEdit != null) {
			passwordEdit.setText("");
		}
		passwordEdit = null;
		if (defaultBankTextView != null) {
			defaultBankTextView.setText("");
		}
		defaultBankTextView = null;
		if (phonenum_textview != null) {
			phonenum_textview.setText("");
		}
		phonenum_textview = null;
		// Reset because every show method calls clearView; the bind-list response sets it again
		// after showing the confirm view.
		bankIndex = 0;

		// 保存卡
		if (saveCardPanEdit != null) {
			saveCardPanEdit.setText("");
		}
		saveCardPanEdit = null;
		if (saveCardPinEdit != null) {
			saveCardPinEdit.setText("");
		}
		saveCardPinEdit = null;

		// Clearing before nulling also empties the Vector for any caller still holding it from
		// getPanList or getSavePanList.
		if (panList != null) {
			panList.clear();
		}
		panList = null;
		if (debitPanList != null) {
			debitPanList.clear();
		}
		debitPanList = null;
		if (creditPanList != null) {
			creditPanList.clear();
		}
		creditPanList = null;

		if (savePanList != null) {
			savePanList.clear();
		}
		savePanList = null;

		System.gc();
	}

	private void initTradeView() {

		// setContentView replaces the whole activity layout, so views from any pay screen are gone
		// after this.
		clearView();

		setContentView(PluginLink.getLayoutupomp_lthj_trade_main());

		infoText = (TextView) findViewById(PluginLink.getIdupomp_lthj_trade_info_textview());
		okButton = (Button) findViewById(PluginLink.getIdupomp_lthj_button_ok());
		// A click here goes to onClick, which loads the pay index layout and calls initPayButtons.
		okButton.setOnClickListener(this);
		topCancelButton = (Button) findViewById(PluginLink.getIdupomp_lthj_button_cancel());
		topCancelButton.setOnClickListener(this);

		// IndexActivity.instance must already exist; it is dereferenced without a check here and
		// in every view change.
		IndexActivity.instance.maintitle.setText(getString(PluginLink
				.getStringupomp_lthj_main_tradeManage()));
		// 初始化上面的银行卡列表

		panList = new Vector();

		// 开始放置交易信息的值
		String orderTime = AppState.getInstance().merchantOrderTime;
		String payAmount = AppState.getInstance().merchantOrderAmount;
		// State 0 makes the back key open the quit dialog and goBackStep do nothing.
		payState = 0;
		orderTime = UiUtil.formatDate(orderTime);
		payAmount = UiUtil.formatAmount(payAmount);
		((TextView) findViewById(PluginLink.getIdupomp_lthj_merchantName()))
				.setText(AppState.getInstance().merchantName);
		((TextView) findViewById(PluginLink.getIdupomp_lthj_merchantOrderId()))
				.setText(AppState.getInstance().merchantOrderId);
		((TextView) findViewById(PluginLink
				.getIdupomp_lthj_pay_money_tv())).setText(payAmount);
		((TextView) findViewById(PluginLink.getIdupomp_lthj_orderTime()))
				.setText(orderTime);
	}

	private void initPayButtons() {
		// With a null payTypes list nothing on the pay index is wired and showCommonPayView is not
		// called.
		clearView();
		Vector payTypes = AppState.getInstance().configData.getPayTypes();

		if (payTypes != null) {
			// 设置默认支付按钮
			commonPayButton = (Button) findViewById(PluginLink
					.getIdupomp_lthj_button_common_pay());
			commonPayButton.setOnClickListener(this);
			commonPayButton.setSelected(true);

			// Without "3" the quick-pay button is hidden and the saved-card button slot is reused
			// as quickPayButton with the quick-pay title; saveCardPayButton is not assigned in
			// this branch, which is why other code null-checks it.
			if (!payTypes.contains("3")) {
				findViewById(PluginLink.getIdupomp_lthj_button_quick_pay())
						.setVisibility(View.GONE);
				quickPayButton = (Button) findViewById(PluginLink.getIdupomp_lthj_button_saveCard_pay());
				quickPayButton.setText(getString(PluginLink.getStringupomp_lthj_quick_pay_title()));
				quickPayButton.setOnClickListener(this);	
			} else {
				quickPayButton = (Button) findViewById(PluginLink
						.getIdupomp_lthj_button_quick_pay());
				quickPayButton.setOnClickListener(this);
				saveCardPayButton = (Button) findViewById(PluginLink
						.getIdupomp_lthj_button_saveCard_pay());
				saveCardPayButton.setOnClickListener(this);
			}

			// Must be found before showCommonPayView runs, because every pay view inflates into
			// payContent only when it is non-null.
			payContent = (LinearLayout) findViewById(PluginLink
					.getIdupomp_lthj_pay_content());

			showCommonPayView();
		}
	}

	private void showCommonPayView() {
		clearView();
		// The selected tab button gets white text and the others grey (#595959).
		if (saveCardPayButton != null) {
			saveCardPayButton.setSelected(false);
			saveCardPayButton.setTextColor(Color.parseColor("#595959"));
		}
		commonPayButton.setSelected(true);
		commonPayButton.setTextColor(Color.WHITE);

		quickPayButton.setSelected(false);
		quickPayButton.setTextColor(Color.parseColor("#595959"));

		IndexActivity.instance.maintitle.setText(getString(PluginLink
				.getStringupomp_lthj_common_pay_title()));

		// State 1: back returns to the order summary.
		payType = "1";
		payState = 1;

		// findViewById searches the whole activity, so ids such as the ok and cancel buttons
		// resolve inside the freshly inflated layout once it is added below.
		if (payContent != null) {
			inflater = LayoutInflater.from(this);
			LinearLayout linearLayout = (LinearLayout) inflater.inflate(
					PluginLink.getLayoutupomp_lthj_common_pay(), null);
			payContent.removeAllViews();
			payContent.addView(linearLayout);

			String payAmount = AppState.getInstance().merchantOrderAmount;
			payAmount = UiUtil.formatAmount(payAmount);
			((EditText) findViewById(PluginLink
					.getIdupomp_lthj_pay_money_tv())).setText(payAmount);
			((EditText) findViewById(PluginLink
					.getIdupomp_lthj_pay_money_tv())).setBackgroundDrawable(null);

			mobileNumEdit = (EditText) findViewById(PluginLink
					.getIdupomp_lthj_mobileNumEditText());
			mobileNumEdit.setTag(PluginLink
					.getStringupomp_lthj_mobileNum());
			mobileNumEdit
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
			TouchFocusListener listener = new TouchFocusListener(5);
			mobileNumEdit.setOnTouchListener(listener);
			mobileNumEdit.setOnFocusChangeListener(new MobileNumFocusListener(
					this));
			mobileNumEdit.setBackgroundDrawable(null);
			CardInfo mobileNumInfo = new CardStore(this).getCardInfo(1);
			// 预填已保存的手机号（遮盖显示）
			if (mobileNumInfo != null
					&& !TextUtils.isEmpty(mobileNumInfo.getEncryptedMobile())) {
				// The stored string's bytes go through decryptConfig and the result through
				// maskMobileNumber; onClick later treats a "*" in this field as meaning the
				// prefilled number is still in place and reads the stored value instead.
				byte[] oriByteSrc = mobileNumInfo.getEncryptedMobile().getBytes();
				byte[] byteSrc = JniMethod.getJniMethod().decryptConfig(
						oriByteSrc, oriByteSrc.length);
				StringBuffer bufferTemp = new StringBuffer();
				bufferTemp.append(new String(byteSrc));
				String mobileStr = UiUtil
						.maskMobileNumber(bufferTemp.toString());
				mobileNumEdit.setText(mobileStr);
				// The plain number is deleted from the buffer once the masked text is set.
				bufferTemp.delete(0, bufferTemp.length());
			}

			mobileMacEdit = (EditText) findViewById(PluginLink
					.getIdupomp_lthj_mobileMacEditText());
			mobileMacEdit.setTag(PluginLink.getStringupomp_lthj_message_checknum());
			mobileMacEdit
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
			mobileMacEdit.setOnTouchListener(new TouchFocusListener(6));
			mobileMacEdit.setBackgroundDrawable(null);
			mobileMacEdit
					.setOnFocusChangeListener(new MacFocusListener(this));
			mobileMacButton = (Button) findViewById(PluginLink
					.getIdupomp_lthj_mobileMacButton());
			macProgressBar = (ProgressBar) findViewById(PluginLink
					.getIdupomp_lthj_progressMobileMac());
			mobileMacButton.setBackgroundDrawable(null);

			// This view uses MobileMacButtonListener; the bound-card confirm view uses
			// MobileMacClickListener for the same button id.
			mobileMacButton
					.setOnClickListener(new MobileMacButtonListener(this));
			// clearView nulled okButton and topCancelButton, so a click on this ok button matches
			// commonOkButton in onClick rather than the summary's okButton.
			commonOkButton = (Button) findViewById(PluginLink
					.getIdupomp_lthj_button_ok());
			commonOkButton.setOnClickListener(this);
			cancelButton = (Button) findViewById(PluginLink
					.getIdupomp_lthj_button_cancel());
			cancelButton.setOnClickListener(this);
		}
	}

	/** 填写银行卡信息页面 */
	private void showCardPayView() {
		// Reached only from the common-pay ok button after the SMS code check, so payType is still
		// "1" here.
		clearView();
		if (payContent != null) {
			// State 4: back returns to the common-pay view.
			payState = 4;
			inflater = LayoutInflater.from(this);
			LinearLayout linearLayout = (LinearLayout) inflater.inflate(
					PluginLink.getLayoutupomp_lthj_common_pay_confirm(),
					null);
			payContent.removeAllViews();
			payContent.addView(linearLayout);
			String payAmount = AppState.getInstance().merchantOrderAmount;
			payAmount = UiUtil.formatAmount(payAmount);
			((EditText) findViewById(PluginLink.getIdupomp_lthj_pay_money_tv())).setText(payAmount);
			((EditText) findViewById(PluginLink.getIdupomp_lthj_pay_money_tv())).setBackgroundDrawable(null);

			panEdit = (EditText) findViewById(PluginLink
					.getIdupomp_lthj_panNumEditText());
			panEdit.setTag(PluginLink.getStringupomp_lthj_bankcardnum());
			panEdit.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
			TouchFocusListener panFocusChangeListener = new TouchFocusListener(
					4);
			panEdit.setOnTouchListener(panFocusChangeListener);
			panEdit.setOnFocusChangeListener(panFocusChangeListener);
			panEdit.setBackgroundDrawable(null);
			// PanTextWatcher gets the field it watches; submitPayRequest strips spaces from the
			// text before sending.
			panEdit.addTextChangedListener(new PanTextWatcher(panEdit));
			panPinEdit = (EditText) findViewById(PluginLink
					.getIdupomp_lthj_panPinEditText());
			panPinEdit.setBackgroundDrawable(null);
			// 密码格式特殊处理
			panPinEdit.setTag(PluginLink.getStringupomp_lthj_bankcardpassword());
			TouchFocusListener panPinFocusChangeListener = new TouchFocusListener(
					0);
			panPinEdit.setOnTouchListener(panPinFocusChangeListener);
			panPinEdit.setOnFocusChangeListener(panPinFocusChangeListener);

			monthEdit = (EditText) findViewById(PluginLink
					.getIdupomp_lthj_monthEditText());
			// The holder is kept across visits, so values captured earlier remain until replaced
			// through the touch listener.
			if (monthCipher == null) {
				monthCipher = new CipherHolder();
			}
			CardDateTouchListener monthCardDateFocusChangeListener = new CardDateTouchListener(
					0, monthCipher);
			monthEdit.setOnTouchListener(monthCardDateFocusChangeListener);
			yearEdit = (EditText) findViewById(PluginLink
					.getIdupomp_lthj_yearEditText());
			if (yearCipher == null) {
				yearCipher = new CipherHolder();
			}
			CardDateTouchListener yearCardDateFocusChangeListener = new CardDateTouchListener(
					1, yearCipher);
			yearEdit.setOnTouchListener(yearCardDateFocusChangeListener);

			cvn2TipButton = (ImageButton) findViewById(PluginLink
					.getIdupomp_lthj_cvn2Tip());
			cvn2TipButton.setOnClickListener(this);
			expiryTipButton = (ImageButton) findViewById(PluginLink
					.getIdupomp_lthj_carkUseDateTip());
			expiryTipButton.setOnClickListener(this);
			cvn2Line = findViewById(PluginLink
					.getIdupomp_lthj_cvn2line());
			cvn2Edit = (EditText) findViewById(PluginLink
					.getIdupomp_lthj_cnv2EditText());
			cvn2Edit.setBackgroundDrawable(null);
			cvn2Edit.setTag(PluginLink.getStringupomp_lthj_cnv2());
			TouchFocusListener cardFocusChangeListener = new TouchFocusListener(
					2);
			cvn2Edit.setOnTouchListener(cardFocusChangeListener);
			cvn2Edit.setOnFocusChangeListener(cardFocusChangeListener);
			cardTypeGroup = (RadioGroup) findViewById(PluginLink
					.getIdupomp_lthj_cardRadioGroup());
			// onCheckedChanged swaps the PIN row against the expiry and CVN2 rows depending on the
			// chosen card type.
			cardTypeGroup.setOnCheckedChangeListener(this);
			pinRow = (TableRow) findViewById(PluginLink
					.getIdupomp_lthj_pinTableRow());
			cardUseRow = (TableRow) findViewById(PluginLink
					.getIdupomp_lthj_cardUseTableRow());
			cvn2Row = (TableRow) findViewById(PluginLink
					.getIdupomp_lthj_cnv2TableRow());

			confirmOkButton = (Button) findViewById(PluginLink
					.getIdupomp_lthj_button_ok());
			confirmOkButton.setOnClickListener(this);
			cancelButton = (Button) findViewById(PluginLink
					.getIdupomp_lthj_button_cancel());
			cancelButton.setOnClickListener(this);

			if (debitPanList != null) {
				debitPanList.clear();
			}

			if (creditPanList != null) {
				creditPanList.clear();
			}
			// Four non-breaking spaces indent the prompt; its text is turned back into a plain
			// string so it can be wrapped again with the red font tag holding lastMessage.
			String text = "&nbsp;&nbsp;&nbsp;&nbsp;"
					+ getString(PluginLink.getStringupomp_lthj_trade2_prompt());
			CharSequence prompt = Html.fromHtml(text);
			String tipColor = "#ff0000";
			((TextView) findViewById(PluginLink.getIdupomp_lthj_commonTip()))
					.setText(Html.fromHtml(prompt.toString() + "<font color=\""
							+ tipColor + "\">" + lastMessage + "</font>"));
			validateCodeEdit = (EditText) findViewById(PluginLink
					.getIdupomp_lthj_validateCodeEditText());
			validateCodeEdit.setBackgroundDrawable(null);
			checkWordImage = (ImageView) findViewById(PluginLink
					.getIdupomp_lthj_imgview_checkword());
			checkWordImage.setOnClickListener(this);
			// Window progress is turned on, and the layout's progressBar is handed to
			// requestVerifyCode; errorCallBack and the validate-code response both use this
			// progressBar and checkWordImage.
			this.setProgressBarVisibility(true);
			progressBar = (ProgressBar) findViewById(PluginLink.getIdupomp_lthj_progress());
			UiUtil.requestVerifyCode(this, progressBar);
		}
	}

	/** 快捷支付 */
	private void showQuickPayLoginView() {
		clearView();

		IndexActivity.instance.maintitle.setText(getString(PluginLink
				.getStringupomp_lthj_quick_pay_title()));

		// State 2: back returns to the summary. The tab highlight is not touched here; the
		// quick-pay click in onClick sets it before calling.
		payType = "2";
		payState = 2;

		if (payContent != null) {
			inflater = LayoutInflater.from(this);
			// 会员登录填写框，登录后根据用户名查询快捷卡信息，然后进行相关交易
			LinearLayout linearLayout = (LinearLayout) inflater.inflate(
					PluginLink.getLayoutupomp_lthj_quick_pay_login(),
					null);
			payContent.removeAllViews();
			payContent.addView(linearLayout);
			String payAmount = AppState.getInstance().merchantOrderAmount;
			payAmount = UiUtil.formatAmount(payAmount);
			((TextView) findViewById(PluginLink.getIdupomp_lthj_pay_money_tv())).setText(payAmount);
			((TextView) findViewById(PluginLink.getIdupomp_lthj_pay_money_tv())).setBackgroundDrawable(null);
			
			loginEdit = (EditText) findViewById(PluginLink
					.getIdupomp_lthj_login_edittext());
			// 如果已经有了信息则直接显示出来
			if (AppState.getInstance().loggedIn) {
				loginEdit.setText(AppState.getInstance().loginName);
			}
			loginEdit
					.setOnFocusChangeListener(new LoginFocusListener(this));
			loginEdit.setBackgroundDrawable(null);
			passwordEdit = (EditText) findViewById(PluginLink
					.getIdupomp_lthj_password_edittext());
			passwordEdit
					.setTag(PluginLink.getStringupomp_lthj_register_password());
			passwordEdit
					.setOnFocusChangeListener(new PasswordFocusListener(this));
			passwordEdit.setBackgroundDrawable(null);
			// 密码格式特殊处理
			TouchFocusListener passwordFocusChangeListener = new TouchFocusListener(
					1);
			passwordEdit.setOnTouchListener(passwordFocusChangeListener);
			passwordEdit.setOnFocusChangeListener(passwordFocusChangeListener);
			nextButton = (Button) findViewById(PluginLink
					.getIdupomp_lthj_nextButton());
			// onClick validates name, password and image code, then queues the login and the
			// bind-list query.
			nextButton.setOnClickListener(this);

			// Both buttons switch to the account tab in onClick.
			registerButton = (Button) findViewById(PluginLink
					.getIdupomp_lthj_button_titleregistermessage());
			registerButton.setOnClickListener(this);
			forgetPasswordButton = (Button) findViewById(PluginLink
					.getIdupomp_lthj_textview_forgetpassword());
			forgetPasswordButton.setOnClickListener(this);

			validateCodeEdit = (EditText) findViewById(PluginLink
					.getIdupomp_lthj_validateCodeEditText());
			validateCodeEdit.setBackgroundDrawable(null);
			cancelButton = (Button) findViewById(PluginLink
					.getIdupomp_lthj_button_cancel());
			cancelButton.setOnClickListener(this);
			checkWordImage = (ImageView) findViewById(PluginLink
					.getIdupomp_lthj_imgview_checkword());
			checkWordImage.setOnClickListener(this);
			this.setProgressBarVisibility(true);
			progressBar = (ProgressBar) findViewById(PluginLink.getIdupomp_lthj_progress());
			UiUtil.requestVerifyCode(this, progressBar);

		}
	}

	/**
	 * 选择已经绑定的某个银行卡进行支付
	 */
	private void showQuickPayConfirmView() {
		// Called from the bind-list response after all seven lists parsed; its clearView nulls
		// panList and resets bankIndex, so that response rebuilds the list only after this call.
		clearView();
		if (payContent != null) {

			// State 5: back returns to the login view; onResume re-queries the bind list in this
			// state when AppState.cardListChanged is set.
			payState = 5;
			inflater = LayoutInflater.from(this);
			LinearLayout linearLayout = (LinearLayout) inflater.inflate(
					PluginLink
							.getLayoutupomp_lthj_quick_pay_confirm(), null);
			payContent.removeAllViews();
			payContent.addView(linearLayout);
			String payAmount = AppState.getInstance().merchantOrderAmount;
			payAmount = UiUtil.formatAmount(payAmount);
			((TextView) findViewById(PluginLink
					.getIdupomp_lthj_pay_money_tv())).setText(payAmount);
			((TextView) findViewById(PluginLink
					.getIdupomp_lthj_wecome_textview())).setText(Html
					.fromHtml("<font color=\""
							+ getString(PluginLink
									.getStringupomp_lthj_wecome_color())
							+ "\">"
							+ getString(PluginLink
									.getStringupomp_lthj_welcome_word())
							+ "："
							+ AppState.getInstance().welcomeWord
							+ "</font>"
							+ "<br/>"
							+ getString(PluginLink
									.getStringupomp_lthj_wecome_fix())));

			otherBankButton = (Button) findViewById(PluginLink
					.getIdupomp_lthj_otherBankButton());
			// Opens UiUtil.showBankCardDialog over panList.
			otherBankButton.setOnClickListener(this);
			quickOkButton = (Button) findViewById(PluginLink
					.getIdupomp_lthj_button_ok());
			quickOkButton.setOnClickListener(this);
			cancelButton = (Button) findViewById(PluginLink
					.getIdupomp_lthj_button_cancel());
			cancelButton.setOnClickListener(this);

			// The bind-list response writes the default card label into this view, so it must be
			// assigned before that loop runs.
			defaultBankTextView = (TextView) findViewById(PluginLink
					.getIdupomp_lthj_defaultBankTextView());
			mobileMacButton = (Button) findViewById(PluginLink
					.getIdupomp_lthj_mobileMacButton());
			mobileMacButton.setBackgroundDrawable(null);
			macProgressBar = (ProgressBar) findViewById(PluginLink
					.getIdupomp_lthj_progressMobileMac());
			mobileMacButton
					.setOnClickListener(new MobileMacClickListener(this));
			phonenum_textview = (TextView) findViewById(PluginLink
					.getIdupomp_lthj_phonenum_textview());
			mobileMacEdit = (EditText) findViewById(PluginLink
					.getIdupomp_lthj_mobileMacEditText());
			mobileMacEdit.setTag(PluginLink
					.getStringupomp_lthj_message_checknum());
			mobileMacEdit
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
			mobileMacEdit.setOnTouchListener(new TouchFocusListener(6));
			mobileMacEdit.setBackgroundDrawable(null);
			mobileMacEdit
					.setOnFocusChangeListener(new MobileMacFocusListener(this));
		}
	}

	/**
	 * Public; shown when the bind-list response has no respCode. State 6: back returns to the
	 * login view.
	 */
	public void showNoBindCard() {
		clearView();

		if (payContent != null) {

			payState = 6;

			inflater = LayoutInflater.from(this);
			LinearLayout linearLayout = (LinearLayout) inflater.inflate(
					PluginLink
							.getLayoutupomp_lthj_quick_pay_nocard(),
					null);
			payContent.removeAllViews();
			payContent.addView(linearLayout);

			((TextView) findViewById(PluginLink
					.getIdupomp_lthj_wecome_textview())).setText(Html
					.fromHtml("<font color=\""
							+ getString(PluginLink
									.getStringupomp_lthj_wecome_color())
							+ "\">"
							+ getString(PluginLink
									.getStringupomp_lthj_welcome_word())
							+ "："
							+ AppState.getInstance().welcomeWord
							+ "</font>"
							+ "<br/>"
							+ getString(PluginLink
									.getStringupomp_lthj_wecome_fix())));
			loginEdit = (EditText) findViewById(PluginLink.getIdupomp_lthj_login_edittext());
			// Prefilled from AppState.loginName regardless of loggedIn.
			loginEdit.setText(AppState.getInstance().loginName);
			loginEdit.setBackgroundDrawable(null);
			passwordEdit = (EditText) findViewById(PluginLink.getIdupomp_lthj_password_edittext());
			passwordEdit.setBackgroundDrawable(null);
			// 密码格式特殊处理
			TouchFocusListener passwordFocusChangeListener = new TouchFocusListener(
					1);
			passwordEdit.setOnTouchListener(passwordFocusChangeListener);
			passwordEdit.setOnFocusChangeListener(passwordFocusChangeListener);
			// nextButton here is the ok button with NoCardLoginClickListener attached, not this
			// activity, so onClick's nextButton branch is not reached from it.
			nextButton = (Button) findViewById(PluginLink.getIdupomp_lthj_button_ok());
			nextButton.setOnClickListener(new NoCardLoginClickListener(this));
			validateCodeEdit = (EditText) findViewById(PluginLink.getIdupomp_lthj_validateCodeEditText());
			validateCodeEdit.setBackgroundDrawable(null);

			cancelButton = (Button) findViewById(PluginLink.getIdupomp_lthj_button_cancel());
			cancelButton.setOnClickListener(this);
			checkWordImage = (ImageView) findViewById(PluginLink.getIdupomp_lthj_imgview_checkword());
			checkWordImage.setOnClickListener(this);
			this.setProgressBarVisibility(true);
			progressBar = (ProgressBar) findViewById(PluginLink.getIdupomp_lthj_progress());
			UiUtil.requestVerifyCode(this, progressBar);
		}

	}

	/**
	 * 没有绑定卡后选择银行卡的界面
	 */
	private void showNoCardConfirmView() {
		// Shown when the bind-list response reports a failure code or lacks any of its seven
		// lists. State 7: back returns to the login view.
		clearView();
		if (payContent != null) {

			payState = 7;

			inflater = LayoutInflater.from(this);

			LinearLayout linearLayout = (LinearLayout) inflater.inflate(
					PluginLink
							.getLayoutupomp_lthj_quick_pay_nocard_confirm(),
					null);
			payContent.removeAllViews();
			payContent.addView(linearLayout);

			((TextView) findViewById(PluginLink
					.getIdupomp_lthj_wecome_textview())).setText(Html
					.fromHtml("<font color=\""
							+ getString(PluginLink
									.getStringupomp_lthj_wecome_color())
							+ "\">"
							+ getString(PluginLink
									.getStringupomp_lthj_welcome_word())
							+ "："
							+ AppState.getInstance().welcomeWord
							+ "</font>"
							+ "<br/>"
							+ getString(PluginLink
									.getStringupomp_lthj_wecome_fix())));

			quickOkButton = (Button) findViewById(PluginLink
					.getIdupomp_lthj_button_ok());
			// The ok button gets its own listener, so onClick's quickOkButton branch is not
			// reached from this view.
			quickOkButton.setOnClickListener(new NoCardConfirmClickListener(
					this));
			cancelButton = (Button) findViewById(PluginLink
					.getIdupomp_lthj_button_cancel());
			cancelButton.setOnClickListener(this);

		}
	}

	/** 保存卡支付页面 */
	private void showSaveCardPayView() {
		// saveCardPayButton is dereferenced without a check; this view is reached only through
		// that button, which initPayButtons wires only when payTypes contains "3".
		clearView();
		saveCardPayButton.setSelected(true);
		saveCardPayButton.setTextColor(Color.WHITE);
		commonPayButton.setSelected(false);
		commonPayButton.setTextColor(Color.parseColor("#595959"));
		quickPayButton.setSelected(false);
		quickPayButton.setTextColor(Color.parseColor("#595959"));
		IndexActivity.instance.maintitle.setText(getString(PluginLink.getStringupomp_lthj_saveCard_pay_title()));

		// State 3: back returns to the summary.
		payType = "3";
		payState = 3;

		if (payContent != null) {
			inflater = LayoutInflater.from(this);
			LinearLayout linearLayout = (LinearLayout) inflater.inflate(PluginLink.getLayoutupomp_lthj_card_pay(), null);
			payContent.removeAllViews();
			payContent.addView(linearLayout);

			String payAmount = AppState.getInstance().merchantOrderAmount;
			payAmount = UiUtil.formatAmount(payAmount);
			((TextView) findViewById(PluginLink
					.getIdupomp_lthj_pay_money_tv())).setText(payAmount);
			((TextView) findViewById(PluginLink
					.getIdupomp_lthj_pay_money_tv())).setBackgroundDrawable(null);

			saveCardOkButton = (Button) findViewById(PluginLink
					.getIdupomp_lthj_button_ok());
			saveCardOkButton.setOnClickListener(this);
			saveCardPanEdit = (EditText) findViewById(PluginLink.getIdupomp_lthj_panNumEditText());
			saveCardPanEdit.setTag(PluginLink
					.getStringupomp_lthj_savecard_pan());
			saveCardPanEdit
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
			TouchFocusListener panFocusChangeListener = new TouchFocusListener(
					4);
			saveCardPanEdit.setOnTouchListener(panFocusChangeListener);
			saveCardPanEdit.setOnFocusChangeListener(panFocusChangeListener);
			saveCardPanEdit.setBackgroundDrawable(null);
			saveCardPanEdit.addTextChangedListener(new PanTextWatcher(
					saveCardPanEdit));
			saveCardPinEdit = (EditText) findViewById(PluginLink
					.getIdupomp_lthj_panPinEditText());
			saveCardPinEdit.setTag(PluginLink
					.getStringupomp_lthj_savecard_pin());
			TouchFocusListener savePanPinFocusChangeListener = new TouchFocusListener(
					3);
			saveCardPinEdit.setOnTouchListener(savePanPinFocusChangeListener);
			saveCardPinEdit.setBackgroundDrawable(null);
			saveCardPinEdit
					.setOnFocusChangeListener(savePanPinFocusChangeListener);

			cancelButton = (Button) findViewById(PluginLink
					.getIdupomp_lthj_button_cancel());
			cancelButton.setOnClickListener(this);
			validateCodeEdit = (EditText) findViewById(PluginLink
					.getIdupomp_lthj_validateCodeEditText());
			validateCodeEdit.setBackgroundDrawable(null);
			checkWordImage = (ImageView) findViewById(PluginLink
					.getIdupomp_lthj_imgview_checkword());
			checkWordImage.setOnClickListener(this);
			// 先清空里面的数据
			if (savePanList != null) {
				savePanList.clear();
			}
			panBankSpinner = (Spinner) findViewById(PluginLink

					.getIdupomp_lthj_panBankSpinner());
			// The spinner starts with one placeholder item and is not clickable;
			// SpinnerTouchListener handles touches, and the bank-list response fills it from
			// savePanList when payType is "3".
			ArrayList<String> list = new ArrayList<String>();
			list.add(getString(PluginLink
					.getStringupomp_lthj_selectSaveCardType()));

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					PluginLink.getLayoutupomp_lthj_myspinner(), list);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			panBankSpinner.setAdapter(adapter);
			panBankSpinner.setClickable(false);
			panBankSpinner.setOnTouchListener(new SpinnerTouchListener(this));
			this.setProgressBarVisibility(true);
			progressBar = (ProgressBar) findViewById(PluginLink.getIdupomp_lthj_progress());
			UiUtil.requestVerifyCode(this, progressBar);
		}
	}

	/**
	 * 交易的最终结果界面
	 * 
	 * @param orderTime
	 *            订单时间
	 * @param payAmount
	 *            支付金额
	 * @param result
	 *            支付结果
	 * @param isSuccess
	 *            是否成功
	 */
	private void showTradeResult(String orderTime, String payAmount,
			String result, boolean isSuccess) {

		// setContentView replaces the whole layout and hides the main back button; state 8 makes
		// the back key open the quit dialog and goBackStep do nothing.
		clearView();

		setContentView(PluginLink.getLayoutupomp_lthj_trade_result());
		IndexActivity.instance.mainbackbutton.setVisibility(View.GONE);
		IndexActivity.instance.maintitle.setVisibility(View.VISIBLE);
		IndexActivity.instance.maintitle.setText(getString(PluginLink
				.getStringupomp_lthj_trade_result()));

		payState = 8;
		orderTime = UiUtil.formatDate(orderTime);
		payAmount = UiUtil.formatAmount(payAmount);
		((TextView) findViewById(PluginLink.getIdupomp_lthj_merchantOrderId()))
				.setText(AppState.getInstance().merchantOrderId);
		((TextView) findViewById(PluginLink.getIdupomp_lthj_pay_money_tv()))
				.setText(payAmount);
		((TextView) findViewById(PluginLink.getIdupomp_lthj_orderTime()))
				.setText(orderTime);
		TextView payResult = ((TextView) findViewById(PluginLink
				.getIdupomp_lthj_payresult()));
		TextView payInfoTitle = ((TextView) findViewById(PluginLink
				.getIdupomp_lthj_payinfotitle()));
		TextView payInfo = ((TextView) findViewById(PluginLink
				.getIdupomp_lthj_payinfo()));
		// isSuccess chooses the labels only; result is the trade info on success and the server's
		// description on failure.
		if (isSuccess) {
			payResult.setText(getString(PluginLink
					.getStringupomp_lthj_paysuccess()));
			payInfoTitle.setText(getString(PluginLink
					.getStringupomp_lthj_transaction()));
		} else {
			payResult.setText(getString(PluginLink
					.getStringupomp_lthj_paylose()));
			payInfoTitle.setText(getString(PluginLink
					.getStringupomp_lthj_losereason()));
		}
		payInfo.setText(result);
		// Local variable, not the okButton field, so onClick never sees this button;
		// ResultOkListener handles it.
		Button okButton = (Button) findViewById(PluginLink
				.getIdupomp_lthj_button_ok());
		okButton.setOnClickListener(new ResultOkListener(this));
	}

	private void submitPayRequest() {
		// The response arrives with msgType 8210 and is cast back to PayRequest in
		// responseCallBack.
		PayRequest tempRequest = new PayRequest(8210);
		tempRequest.setHeadData(HeadData.createHeadData("CommonPay.Req",
				this));
		tempRequest.setPayType(payType);
		// Any failed check returns before the request is sent, leaving the entered data in place.
		if (payType.equals("1")) {
			tempRequest.setMobileNumber(mobileNumBuffer.toString());
			tempRequest.setMobileMac(smsCode);
			StringBuffer sb = new StringBuffer();
			sb.append(panEdit.getText().toString());
			// Spaces are removed in place; i-- after each deletion rechecks the slot that the next
			// character shifted into. Example: "6222  0200" becomes "62220200", both adjacent
			// spaces removed.
			for (int i = 0; i < sb.length(); i++) {
				if (sb.charAt(i) == ' ') {
					sb.deleteCharAt(i--);
				}
			}
			tempRequest.setPan(sb.toString());
			sb.delete(0, sb.length());
			if (!InputValidator.validatePan(this, panEdit)) {
				return;
			}
			// The credit radio button asks for expiry and CVN2; any other state, including no
			// button checked, asks for the PIN.
			if (cardTypeGroup.getCheckedRadioButtonId() == PluginLink
					.getIdupomp_lthj_creditcardRadio()) {
				//信用卡交易
				if (!InputValidator.validateMonth(this, monthEdit)) {
					return;
				}
				if (!InputValidator.validateYear(this, yearEdit)) {
					return;
				}
				// 开始处理时间
				StringBuffer cardUseBuffer = new StringBuffer();
				// Month comes first, then year: decrypted values "12" and "25" give the expiry
				// "1225".
				cardUseBuffer.append(new String(JniMethod.getJniMethod()
						.decryptConfig(monthCipher.getData(),
								monthCipher.getData().length)));
				cardUseBuffer.append(new String(JniMethod.getJniMethod()
						.decryptConfig(yearCipher.getData(), yearCipher.getData().length)));
				tempRequest.setCardExpiry(cardUseBuffer.toString());
				cardUseBuffer.delete(0, cardUseBuffer.length());

				if (!InputValidator.validateCvn2(this, cvn2Edit)) {
					return;
				}
				tempRequest.setCvn2(cvn2Edit.getText().toString());
			} else {
				if (!InputValidator.validatePin(this, panPinEdit)) {

					return;
				}
				tempRequest.setPanPin(panPinEdit.getText().toString());
			}
			if (!InputValidator.validateCheckCode(this, validateCodeEdit)) {
				return;
			}
			tempRequest.setValidateCode(validateCodeEdit.getText().toString());
		} else if (payType.equals("2")) {
			StringBuffer sb = new StringBuffer();
			StringBuffer mobileBuffer = new StringBuffer();
			// Guards an empty list or an out-of-range index, e.g. two cards with bankIndex 2 shows
			// the select-card alert.
			if (panList == null || panList.size() <= bankIndex) {
				UiUtil.showAlertMessage(this,
						getString(PluginLink
								.getStringupomp_lthj_selectPan()));
				return;
			}
			sb = sb.append(((GetBundleBankCardList) panList.get(bankIndex)).pan);
			mobileBuffer = mobileBuffer
					.append(((GetBundleBankCardList) panList.get(bankIndex)).mobileNumber);
			if (TextUtils.isEmpty(sb)) {
				UiUtil.showAlertMessage(this,
						getString(PluginLink
								.getStringupomp_lthj_selectPan()));
				return;
			}
			if (!InputValidator.validateMobileNum(this, mobileBuffer.toString())) {
				return;
			}
			if (!InputValidator.validateMobileMac(this, mobileMacEdit)) {
				return;
			}
			tempRequest.setLoginName(AppState.getInstance().loginName.toString());
			// 快捷支付密码
			tempRequest.setPassword(new String(JniMethod.getJniMethod().decryptConfig(
					encryptedPassword, encryptedPassword.length)));
			tempRequest.setMobileNumber(mobileBuffer.toString());
			tempRequest.setMobileMac(mobileMacEdit.getText().toString());
			tempRequest.setPan(sb.toString());
			// The card number and phone buffers are emptied once their values are copied into the
			// request.
			sb.delete(0, sb.length());
			mobileBuffer.delete(0, mobileBuffer.length());
		} else if (payType.equals("3")) {
			// payType "3" validates the saved-card number, its PIN and the image code, then sends
			// the number with spaces removed the same way as above.
			if (!InputValidator.validatePan(this, saveCardPanEdit)) {
				return;
			}
			if (!InputValidator.validatePin(this, saveCardPinEdit)) {
				return;
			}
			if (!InputValidator.validateCheckCode(this, validateCodeEdit)) {
				return;
			}
			tempRequest.setValidateCode(validateCodeEdit.getText().toString());
			StringBuffer sb = new StringBuffer();
			sb.append(saveCardPanEdit.getText().toString());
			for (int i = 0; i < sb.length(); i++) {
				if (sb.charAt(i) == ' ') {
					sb.deleteCharAt(i--);
				}
			}
			tempRequest.setPan(sb.toString());
			tempRequest.setPanPin(saveCardPinEdit.getText().toString());
		}
		// Merchant and order fields are copied from AppState for every pay type.
		tempRequest.setMerchantName(AppState.getInstance().merchantName);
		tempRequest.setMerchantId(AppState.getInstance().merchantId);
		tempRequest.setMerchantOrderId(AppState.getInstance().merchantOrderId);
		tempRequest.setMerchantOrderTime(AppState.getInstance().merchantOrderTime);
		tempRequest.setMerchantOrderAmount(AppState.getInstance().merchantOrderAmount);
		tempRequest.setOrderDescription(AppState.getInstance().orderDescription);
		tempRequest.setOrderTimeout(AppState.getInstance().orderTimeout);
		tempRequest.setNotifyUrl(AppState.getInstance().notifyUrl);
		tempRequest.setOrderSignature(AppState.getInstance().orderSignature);

		try {
            // Exceptions are only printed; no message reaches the user from here.
            NetMediator.getNetMediator().request(tempRequest, this, true, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only the card-type group is handled. Debit clears card number, month, year and CVN2 and
		// shows the PIN row; credit clears card number and PIN and shows the expiry and CVN2 rows.
		if (cardTypeGroup == group) {
			if (checkedId == PluginLink.getIdupomp_lthj_debitcardRadio()) {
				panEdit.setText("");
				monthEdit.setText("");
				yearEdit.setText("");
				cvn2Edit.setText("");
				pinRow.setVisibility(View.VISIBLE);
				cardUseRow.setVisibility(View.GONE);
				cvn2Row.setVisibility(View.GONE);
				cvn2Line.setVisibility(View.GONE);
				monthEdit.setVisibility(View.GONE);
				yearEdit.setVisibility(View.GONE);
				cvn2Edit.setVisibility(View.GONE);
			} else if (checkedId == PluginLink.getIdupomp_lthj_creditcardRadio()) {
				panEdit.setText("");
				panPinEdit.setText("");
				pinRow.setVisibility(View.GONE);
				cardUseRow.setVisibility(View.VISIBLE);
				cvn2Row.setVisibility(View.VISIBLE);
				cvn2Line.setVisibility(View.VISIBLE);
				monthEdit.setVisibility(View.VISIBLE);
				yearEdit.setVisibility(View.VISIBLE);
				cvn2Edit.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatch is by reference; fields are reassigned on each view change and nulled by
		// clearView, so only widgets from the current layout can match.
		if (v == okButton) {
			// 初始化界面
			clearView();
			setContentView(PluginLink.getLayoutupomp_lthj_pay_index());
			initPayButtons();

		} else if (v == topCancelButton) {
			if (IndexActivity.instance != null) {
				UiUtil.showQuitDialog(this);
			}
		} else if (v == commonPayButton) {
			showCommonPayView();
		} else if (v == commonOkButton) {
			if (!InputValidator.validateMobileNum(this, mobileNumEdit)) {
				return;
			}
			// The entered code is checked together with the session id and the MD5 string that the
			// SMS-send response stored in AppState.smsCodeMd5.
			SmsCodeVerfiyData smsCodeVerfiyData = new SmsCodeVerfiyData();
			smsCodeVerfiyData.smsCode = mobileMacEdit.getText().toString();
			smsCodeVerfiyData.sessionID = SessionHolder.sessionId;
			smsCodeVerfiyData.codeMd5 = AppState.getInstance().smsCodeMd5
					.toString();
			if (!InputValidator
					.checkSmsCode(this, smsCodeVerfiyData)) {
				return;
			}
			smsCode = mobileMacEdit.getText().toString();

			// 保存手机号码
			CardStore store = new CardStore(
					this);
			CardInfo info = store
					.getCardInfo(1);
			// 号码含*说明是遮盖显示的已存号码，此时不再保存，改用已存的号码
			if (!mobileNumEdit.getText().toString().contains("*")) {
				// A new number is saved only when stored record 1 already exists; no record is
				// created when getCardInfo returns null.
				if (info != null) {
					byte[] oriByte = mobileNumEdit.getText().toString()
							.getBytes();
					byte[] byteSrc = JniMethod.getJniMethod().encryptConfig(
							oriByte, oriByte.length);
					info.setEncryptedMobile(new String(byteSrc));
					store.update(info);
				}
				mobileNumBuffer.delete(0, mobileNumBuffer.length());
				mobileNumBuffer.append(mobileNumEdit.getText().toString());

			} else {
				mobileNumBuffer.delete(0, mobileNumBuffer.length());
				// With no stored record the buffer stays empty although the masked text was
				// accepted.
				if (info != null) {
					byte[] oriByte = info.getEncryptedMobile().getBytes();
					byte[] byteSrc = JniMethod.getJniMethod().decryptConfig(
							oriByte, oriByte.length);
					mobileNumBuffer.append(new String(byteSrc));
				}
			}
			// 跳到下一个页面
			showCardPayView();

		} else if (v == quickPayButton) {
			if (saveCardPayButton != null) {
				saveCardPayButton.setSelected(false);
				saveCardPayButton.setTextColor(Color.parseColor("#595959"));
			}
			commonPayButton.setSelected(false);
			commonPayButton.setTextColor(Color.parseColor("#595959"));
			quickPayButton.setSelected(true);
			quickPayButton.setTextColor(Color.WHITE);
			showQuickPayLoginView();
		} else if (v == nextButton) {
			// 先进行登陆操作,如果登录失败则不能进行下一步骤
			if (!InputValidator.validateLoginName(this, loginEdit)) {
				return;
			}
			if (!InputValidator.validatePassword(this, passwordEdit)) {
				return;
			}
			if (!InputValidator.validateCheckCode(this, validateCodeEdit)) {
				return;
			}
			// Answered with msgType 8194 and cast back to UserLoginRequest in responseCallBack.
			UserLoginRequest loginRequest = new UserLoginRequest(8194);
			loginRequest.setHeadData(HeadData.createHeadData("UserLogin.Req",
					this));
			loginRequest.setLoginName(loginEdit.getText().toString());
			loginRequest.setPassword(passwordEdit.getText().toString());
			loginRequest.setValidateCode(validateCodeEdit.getText()
					.toString());
			// The password's bytes are passed through encryptConfig and kept for the quick-pay
			// request.
			encryptedPassword = JniMethod.getJniMethod().encryptConfig(
					passwordEdit.getText().toString().getBytes(),
					passwordEdit.getText().toString().getBytes().length);

			QueryRequest queryRequest = UiUtil
					.createBindListRequest(loginEdit.getText().toString());

			// The login and the bind-list query for the same name go out as one queue; with
			// loginStep 0 a successful login leaves the progress dialog open and the bind-list
			// response closes it.
			Queue requestQueue = new LinkedList();

			requestQueue.add(new QueuedRequest(loginRequest, this));
			requestQueue.add(new QueuedRequest(queryRequest, this));
			loginStep = 0;
			try {
				NetMediator.getNetMediator().request(
						requestQueue, true, true);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (v == saveCardPayButton) {
			showSaveCardPayView();
		} else if (v == otherBankButton) {
			// 跳到其他银行卡支付的选择面板
			UiUtil.showBankCardDialog(this, panList);
		} else if (v == helpButton) {
			UiUtil.showMobileTipDialog(this);
		} else if (v == expiryTipButton || v == cvn2TipButton) {
			UiUtil.showCardInfoTipDialog(this);
		} else if (v == confirmOkButton) {
			// All three confirm buttons share submitPayRequest, which picks its fields by payType.
			submitPayRequest();
		} else if (v == quickOkButton) {
			submitPayRequest();
		} else if (v == saveCardOkButton) {
			submitPayRequest();
		} else if (v == registerButton) {
			// 跳转到“会员服务”,注册
			IndexActivity.instance.main_radio
					.check(PluginLink.getIdupomp_lthj_radio_button1());
			IndexActivity.instance.getTabHost().setCurrentTabByTag("account_tab");
			if (AccountManagerActivity.instance != null) {
				AccountManagerActivity.instance.setRegisterActivity();
			}
		} else if (v == forgetPasswordButton) {
			// 跳转到“会员服务”,修改密码
			IndexActivity.instance.main_radio
					.check(PluginLink.getIdupomp_lthj_radio_button1());
			IndexActivity.instance.getTabHost().setCurrentTabByTag("account_tab");
			if (AccountManagerActivity.instance != null) {
				AccountManagerActivity.instance
						.setLoginChangePasswordActivity();
			}
		} else if (v == checkWordImage) {
			// Tapping the image requests a fresh code and clears the typed one.
			resetValidateCode();
		} else if (v == cancelButton) {
			goBackStep();
		}
	}

	private void goBackStep() {
		// States 1 to 3 go back to the summary, 4 to the common-pay view, 5 to 7 to the quick-pay
		// login; 0 and 8 do nothing.
		switch (payState) {
		case 0:
			break;
		case 1:
			initTradeView();
			break;
		case 2:
			initTradeView();
			break;
		case 3:
			initTradeView();
			break;
		case 4:
			showCommonPayView();
			break;
		case 5:
			showQuickPayLoginView();
			break;
		case 6:
			showQuickPayLoginView();
			break;
		case 7:
			showQuickPayLoginView();
			break;
		case 8:
			break;
		default:
			break;
		}
	}

	public void startCountdown() {
		// One-second period with no initial delay; java.util.Timer runs RefreshTimerTask on its
		// own background thread, not the UI thread.
		int duration = 1000;
		int period;
		if (duration != 0) {
			// Since countdownTask is never reset in this class, only the first call schedules a
			// timer.
			if (countdownTask == null) {
				period = duration;
				Timer timer = new Timer();
				countdownTask = new RefreshTimerTask(
						this);
				timer.schedule(countdownTask, 0, period);
			}
		}
	}

	@Override
	public void errorCallBack(String errInfo) {
		// Shows the error, then undoes any pending image-code or SMS request display so the user
		// can retry.
		UiUtil.showAlertMessage(this, errInfo);
		if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
			// progressBar可见说明正在请求图形验证码
			checkWordImage.setVisibility(View.VISIBLE);
			// The gray drawable replaces the missing code image.
			checkWordImage.setBackgroundResource(PluginLink
					.getDrawableupomp_lthj_gray());
			checkWordImage.setImageBitmap(null);
			progressBar.setVisibility(View.GONE);
		}
		if (macProgressBar != null
				&& macProgressBar.getVisibility() == View.VISIBLE) {
			macProgressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * 清空验证码输入并重新获取图形验证码
	 */
	private void resetValidateCode() {
		// Called on every non-zero response code except the image-code one, so the user must read
		// a new code after any failure.
		if (checkWordImage != null) {
			checkWordImage.setVisibility(View.GONE);
		}
		if (validateCodeEdit != null) {
			validateCodeEdit.setText("");
		}
		UiUtil.requestVerifyCode(this, progressBar);
	}

	@Override
	public void responseCallBack(final BaseResponse result) {
		String code = result.respCode;
		// A missing or non-numeric code only changes the dialog message and skips all handling
		// below, so the parseInt calls only receive digit strings; a digit string beyond int range
		// would still throw.
		if (TextUtils.isEmpty(code) || !TextUtils.isDigitsOnly(code)) {
			NetMediator.getNetMediator().setProgressDialogMessage(getString(
					PluginLink.getStringupomp_lthj_server_respond_error()));
			return;
		}

		if (result.respCode != null) {
			if (result.msgType != 8201) {
				// "00" parses to 0 and counts as success.
				int tempCode = Integer.parseInt(result.respCode);
				if (tempCode != 0) {
					// 不是获取图形校验码的时候，均重置图形校验码
					resetValidateCode();
				}
			}
		}

		if (result.msgType == 8210) {
			// 支付之后的结果处理，即处理成功或者失败
			PayRequest tempRequest = (PayRequest) result;
			int resultCode = Integer.parseInt(tempRequest.respCode);
			// Trade details are stored in AppState before MainActivity.setPayResult is called.
			AppState.getInstance().tradeInfo = tempRequest
					.getTradeInfo();
			AppState.getInstance().tradeId = tempRequest.getTradeId();
			AppState.getInstance().tradeTime = tempRequest.getTradeTime();
			AppState.getInstance().traceNumber = tempRequest.getTraceNumber();
			AppState.getInstance().bindId = tempRequest
					.getBindId();
			AppState.getInstance().bindStatus = tempRequest
					.getBindStatus();
			MainActivity.setPayResult();
			NetMediator.getNetMediator().stopProgressDialog();
			// Success shows the amount returned by the server; failure shows the original merchant
			// amount with respDesc as the reason.
			if (resultCode == 0) {
				String orderTime = AppState.getInstance().merchantOrderTime;
				String payAmount = tempRequest.getPayAmount();
				showTradeResult(orderTime, payAmount, tempRequest.getTradeInfo(), true);

			} else {
				String orderTime = AppState.getInstance().merchantOrderTime;
				String payAmount = AppState.getInstance().merchantOrderAmount;
				showTradeResult(orderTime, payAmount, tempRequest.respDesc, false);

			}

		} else if (result.msgType == 8201) {
			// 返回码无错误时拼出地址并开始加载
			ServerUrlResponse tempResponse = (ServerUrlResponse) result;
			if (tempResponse.respCode != null) {
				int tempCode = Integer.parseInt(tempResponse.respCode);
				Log.i(AppConstants.TAG,
						"code:" + tempCode);
				if (tempCode == 0) {
					StringBuffer webUrl = new StringBuffer();
					int index = AppConstants.serverUrl
							.indexOf("/", 7);
					webUrl.append(AppConstants.serverUrl
							.subSequence(0, index + 1));
					webUrl.append(tempResponse.getValidateCodeUrl());
					webUrl.append("?sessionId=");
					webUrl.append(SessionHolder.sessionId);
					// UrlOpenThread gets this activity and the built URL.
					new UrlOpenThread(this, webUrl.toString())
							.start();
				} else {
					NetMediator.getNetMediator()
							.setProgressDialogMessage(
									tempResponse.respDesc
											+ ",错误码为"
											+ tempCode);
					// On failure the image slot shows the gray placeholder and the progress bar is
					// hidden, as in errorCallBack.
					this.checkWordImage.setVisibility(View.VISIBLE);
					checkWordImage.setBackgroundResource(PluginLink
							.getDrawableupomp_lthj_gray());
					checkWordImage.setImageBitmap(null);
					progressBar.setVisibility(View.GONE);
				}
			}
		} else if (result.msgType == 8200) {
			// 短信获取验证码的处理
			SmsSendResponse tempResponse = (SmsSendResponse) result;
			int resultCode = Integer.parseInt(tempResponse.respCode);
			NetMediator.getNetMediator().stopProgressDialog();
			if (resultCode == 0) {
				Toast toast = Toast.makeText(
						this,
						getString(PluginLink
								.getStringupomp_lthj_sendMessageSuccess()),
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				// The secure info is kept for the card details prompt, and the stored MD5 is
				// replaced rather than appended to, so only the latest code's value is checked.
				lastMessage = tempResponse
						.getSecureInfo();
				AppState.getInstance().smsCodeMd5
						.delete(0, AppState
								.getInstance().smsCodeMd5.length());
				AppState.getInstance().smsCodeMd5
						.append(tempResponse.getMobileMac());
				startCountdown();
			} else {
				Toast toast = Toast
						.makeText(
								this,
								getString(PluginLink
										.getStringupomp_lthj_sendMessageLose())
										+ tempResponse.respDesc
										+ ",错误码为："
										+ resultCode,
								Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			// Hidden on both outcomes; macProgressBar is set only by the common-pay and bound-card
			// confirm views.
			macProgressBar.setVisibility(View.GONE);

		} else if (result.msgType == 8202) {
			PanListResponse tempResponse = (PanListResponse) result;
			int resultCode = Integer.parseInt(tempResponse.respCode);
			if (resultCode == 0) {
				// 获取所有支付的号码
				String[] panBankIds = UiUtil.splitString(
						tempResponse.getPanBankId(), '|');
				String[] panBanks = UiUtil.splitString(
						tempResponse.getPanBank(), '|');
				if (panBankIds == null || panBanks == null) {
					NetMediator
							.getNetMediator()
							.setProgressDialogMessage(
									getString(PluginLink.getStringupomp_lthj_pan_empty()));
					return;
				}
				if (panBankIds.length == panBanks.length) {
					Vector tempList = null;
					// The target list follows payType "3" first, then the card-type radio button;
					// new entries are appended, and the list is emptied only when clearView runs.
					if ("3".equals(payType)) {
						if (savePanList == null) {
							savePanList = new Vector();
						}

						tempList = savePanList;
					} else if (cardTypeGroup.getCheckedRadioButtonId() == PluginLink
							.getIdupomp_lthj_creditcardRadio()) {
						if (creditPanList == null) {
							creditPanList = new Vector();
						}

						tempList = creditPanList;
					} else {
						if (debitPanList == null) {
							debitPanList = new Vector();
						}
						tempList = debitPanList;
					}
					for (int i = 0; i < panBankIds.length; i++) {
						PanBank tempBank = new PanBank();
						tempBank.setPanBankId(panBankIds[i]);
						tempBank.setPanBank(panBanks[i]);
						tempBank.setPanType(tempResponse
								.getPanType());
						tempList.add(tempBank);
					}
					// The spinner is filled from the chosen list and the dialog closed only when
					// both arrays have equal length.
					UiUtil.fillBankSpinner(this, panBankSpinner, tempList);
					NetMediator.getNetMediator()
							.stopProgressDialog();
				} else {
					NetMediator
							.getNetMediator()
							.setProgressDialogMessage(
									tempResponse.respDesc
											+ ",错误码为："
											+ resultCode);
				}
			} else {
				NetMediator.getNetMediator()
						.setProgressDialogMessage(
								tempResponse.respDesc
										+ ",错误码为："
										+ resultCode);

			}

		} else if (result.msgType == 8208) {
			CommonResponse tempResponse = (CommonResponse) result;
			int resultCode = Integer.parseInt(tempResponse.respCode);
			// The code is parsed but neither outcome does anything in this class.
			if (resultCode == 0) {
			}

		} else if (result.msgType == 8213) {
			CardResponse tempResponse = (CardResponse) result;
			int resultCode = Integer.parseInt(tempResponse.respCode);

			if (resultCode == 0) {
			}
		} else if (result.msgType == 8194) {
			UserLoginRequest loginResponse = (UserLoginRequest) result;
			if (loginResponse.respCode != null) {
				int resultCode = Integer.parseInt(loginResponse.respCode);

				if (resultCode == 0) {
					// Success records the login in AppState: name and credential are overwritten
					// in place, and the welcome word is what the confirm and no-card views
					// display.
					AppState.getInstance().loggedIn = true;
					AppState.getInstance().loginName.setLength(0);
					AppState.getInstance().loginName.append(loginResponse.getLoginName());

					AppState.getInstance().loginCredential.setLength(0);
					AppState.getInstance().loginCredential.append(loginResponse.getLoginCredential());
					AppState.getInstance().userId = loginResponse.getUserId();

					AppState.getInstance().welcomeWord = loginResponse.getWelcome();
					// With loginStep 0, set for the queued login and query, the dialog stays open
					// for the bind-list response.
					if (loginStep == 1) NetMediator.getNetMediator().stopProgressDialog();
				} else {
					NetMediator.getNetMediator()
							.setProgressDialogMessage(
									loginResponse.respDesc
											+ ",错误码" + resultCode);
				}
			}
		} else if (result.msgType == 8207) {
			QueryRequest queryResponse = (QueryRequest) result;
			if (queryResponse.respCode != null) {
				int resultCode = Integer.parseInt(queryResponse.respCode);
				Log.i(AppConstants.TAG,
						"code:" + resultCode);
				if (resultCode == 0) {
					if (panList != null) {
						panList.clear();
					} else {
						panList = new Vector();
					}
					// Seven parallel '|' lists; entry i of each describes one bound card, and the
					// loop runs over bindId's length.
					String[] bindId = UiUtil.splitString(
							queryResponse.getBindId(), '|');
					String[] panType = UiUtil.splitString(
							queryResponse.getPanType(), '|');
					String[] bank = UiUtil.splitString(
							queryResponse.getPanBank(), '|');
					String[] bankId = UiUtil.splitString(
							queryResponse.getPanBankId(), '|');
					String[] pan = UiUtil.splitString(
							queryResponse.getPan(), '|');
					String[] mobileNumber = UiUtil.splitString(
							queryResponse.getMobileNumber(), '|');
					String[] isDefault = UiUtil.splitString(
							queryResponse.getIsDefault(), '|');
					if ((bindId == null) || (panType == null) || (bank == null)
							|| (bankId == null) || (pan == null)
							|| (mobileNumber == null) || (isDefault == null)) {
						Log.i(AppConstants.TAG,
								getString(PluginLink
										.getStringupomp_lthj_panlist_empty()));
						// Any missing list counts as no bound card: panList is emptied and dropped
						// before the no-card confirm view is shown.
						if (panList != null) {
							panList.removeAllElements();
							panList = null;
						}
						NetMediator.getNetMediator()
						.stopProgressDialog();
						this.showNoCardConfirmView();
						return;
					}
					// 顺利获取此列表，才不显示为空
					showQuickPayConfirmView();
					NetMediator.getNetMediator().stopProgressDialog();
					for (int i = 0; i < bindId.length; i++) {
						GetBundleBankCardList tempCard = new GetBundleBankCardList();
						tempCard.bindId = bindId[i];
						tempCard.panType = panType[i];
						tempCard.panBank = bank[i];
						tempCard.panBankId = bankId[i];
						tempCard.pan = pan[i];
						tempCard.mobileNumber = mobileNumber[i];
						tempCard.isDefault = isDefault[i];
						if (panList == null) {
							panList = new Vector();
						}
						panList.add(tempCard);
						// The card flagged "1" becomes bankIndex; a later flagged card overwrites
						// an earlier one.
						if ("1".equals(isDefault[i])) {
							bankIndex = i;
							String cardUse = panType[i];
							String panLastFour = "";
							// Only numbers longer than four characters get a suffix: "123456789"
							// gives "6789". Type "00" shows the debit-card word, "01" the
							// credit-card word, any other code is shown raw.
							if (pan[i] != null && pan[i].length() > 4) {
								panLastFour = pan[i].substring(pan[i]
										.length() - 4);
							}
							if ("00".equals(panType[i])) {
								cardUse = "借记卡";
							} else if ("01".equals(panType[i])) {
								cardUse = "信用卡";
							}
							defaultBankTextView.setText(bank[i] + cardUse
									+ panLastFour);
							phonenum_textview = (TextView) findViewById(PluginLink
									.getIdupomp_lthj_phonenum_textview());
							// Only 11-character numbers are masked; others are shown as received.
							if (mobileNumber[i].length() == 11) {
								phonenum_textview.setText(UiUtil
										.maskMobileNumber(mobileNumber[i]));
							} else {
								phonenum_textview
										.setText(mobileNumber[i]);
							}
						}
					}
				} else {
					NetMediator
							.getNetMediator()
							.setProgressDialogMessage(
									queryResponse.respDesc
											+ ",错误码"
											+ queryResponse.respCode);
					this.showNoCardConfirmView();
				}
			} else {
				NetMediator.getNetMediator().setProgressDialogMessage(
						queryResponse.respDesc + ",错误码" + queryResponse.respCode);
				this.showNoBindCard();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// Back opens the quit dialog on the summary (or any state at or below 0) and on the
			// result page; elsewhere it steps back.
			if (payState <= 0 || payState == 8) {
				UiUtil.showQuitDialog(this);
			} else {
				goBackStep();
			}
		}

		// Returns false for every key without calling super, so Activity's own back handling is
		// not run from here.
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 如果有支付卡的新增，则需要重新查询支付信息
		if ((payState == 5 || payState == 6 || payState == 7)) {

			if (AppState.getInstance().cardListChanged) {
				AppState.getInstance().cardListChanged = false;
				QueryRequest queryRequest = UiUtil
						.createBindListRequest(AppState.getInstance().loginName
								.toString());
				try {
                    NetMediator.getNetMediator().
							request(queryRequest, this, true, true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

		// Restores the main title for the current state; every case hides the main back button.
		// States 4 and 1 share the common-pay title, 2 and 5 to 7 the quick-pay title.
		switch (payState) {
		case 0:
			IndexActivity.instance.maintitle.setText(getString(PluginLink
					.getStringupomp_lthj_trade_title()));
			IndexActivity.instance.mainbackbutton
					.setVisibility(View.GONE);
			IndexActivity.instance.maintitle
					.setVisibility(View.VISIBLE);
			break;
		case 1:
			IndexActivity.instance.maintitle.setText(getString(PluginLink
					.getStringupomp_lthj_common_pay_title()));
			IndexActivity.instance.mainbackbutton
					.setVisibility(View.GONE);
			IndexActivity.instance.maintitle
					.setVisibility(View.VISIBLE);
			break;
		case 2:
			IndexActivity.instance.maintitle.setText(getString(PluginLink
					.getStringupomp_lthj_quick_pay_title()));
			IndexActivity.instance.mainbackbutton
					.setVisibility(View.GONE);
			IndexActivity.instance.maintitle
					.setVisibility(View.VISIBLE);
			break;
		case 3:
			IndexActivity.instance.maintitle.setText(getString(PluginLink
					.getStringupomp_lthj_saveCard_pay_title()));
			IndexActivity.instance.mainbackbutton
					.setVisibility(View.GONE);
			IndexActivity.instance.maintitle
					.setVisibility(View.VISIBLE);
			break;
		case 4:
			IndexActivity.instance.maintitle.setText(getString(PluginLink
					.getStringupomp_lthj_common_pay_title()));
			IndexActivity.instance.mainbackbutton
					.setVisibility(View.GONE);
			IndexActivity.instance.maintitle
					.setVisibility(View.VISIBLE);
			break;
		case 5:
			IndexActivity.instance.maintitle.setText(getString(PluginLink
					.getStringupomp_lthj_quick_pay_title()));
			IndexActivity.instance.mainbackbutton
					.setVisibility(View.GONE);
			IndexActivity.instance.maintitle
					.setVisibility(View.VISIBLE);
			break;
		case 6:
			IndexActivity.instance.maintitle.setText(getString(PluginLink
					.getStringupomp_lthj_quick_pay_title()));
			IndexActivity.instance.mainbackbutton
					.setVisibility(View.GONE);
			IndexActivity.instance.maintitle
					.setVisibility(View.VISIBLE);
			break;
		case 7:
			IndexActivity.instance.maintitle.setText(getString(PluginLink
					.getStringupomp_lthj_quick_pay_title()));
			IndexActivity.instance.mainbackbutton
					.setVisibility(View.GONE);
			IndexActivity.instance.maintitle
					.setVisibility(View.VISIBLE);
			break;

		case 8:
			IndexActivity.instance.maintitle.setText(getString(PluginLink
					.getStringupomp_lthj_trade_result()));
			IndexActivity.instance.mainbackbutton
					.setVisibility(View.GONE);
			IndexActivity.instance.maintitle
					.setVisibility(View.VISIBLE);
			break;
		}

	}

	/**
	 * Static accessors return the current field values, which clearView may have nulled, so
	 * callers must expect null after a view change.
	 */
	public static EditText getMobileNumEdit(
			TradeManagerActivity activity) {
		return activity.mobileNumEdit;
	}

	public static EditText getMobileMacEdit(
			TradeManagerActivity activity) {
		return activity.mobileMacEdit;
	}

	public static ProgressBar getMacProgressBar(
			TradeManagerActivity activity) {
		return activity.macProgressBar;
	}

	public static EditText getLoginEdit(
			TradeManagerActivity activity) {
		return activity.loginEdit;
	}

	public static EditText getPasswordEdit(
			TradeManagerActivity activity) {
		return activity.passwordEdit;
	}

	public static Vector getPanList(TradeManagerActivity activity) {
		return activity.panList;
	}

	public static EditText getValidateCodeEdit(
			TradeManagerActivity activity) {
		return activity.validateCodeEdit;
	}

	/**
	 * Returns the step it stored; a value of 1 lets the login response close the progress dialog.
	 */
	public static byte setLoginStep(TradeManagerActivity activity,
			byte step) {
		activity.loginStep = step;
		return step;
	}

	public static Spinner getPanBankSpinner(
			TradeManagerActivity activity) {
		return activity.panBankSpinner;
	}

	public static Vector getSavePanList(
			TradeManagerActivity activity) {
		return activity.savePanList;
	}

	public static Handler getResponseHandler(
			TradeManagerActivity activity) {
		return activity.responseHandler;
	}

	public static Button getMobileMacButton(
			TradeManagerActivity activity) {
		return activity.mobileMacButton;
	}

	public static Handler getErrorHandler(
			TradeManagerActivity activity) {
		return activity.errorHandler;
	}

	public static ImageView getCheckWordImage(
			TradeManagerActivity activity) {
		return activity.checkWordImage;
	}

	public static ProgressBar getProgressBar(
			TradeManagerActivity activity) {
		return activity.progressBar;
	}

}
