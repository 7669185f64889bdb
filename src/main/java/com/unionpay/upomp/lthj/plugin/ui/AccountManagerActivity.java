/*
 * Runs the plugin's account screens: login, registration, password reset by SMS plus security
 * question, and, once logged in, the account details, password change and phone-number change
 * pages. setLoginActivity or showAccountPage sets the activity layout and finds contentLayout;
 * each other page method only swaps the child layout inside it, rebinds the view fields and
 * records pageState. onClick checks the visible page's fields, fills a typed request and passes it
 * to NetMediator with this activity as listener. Replies return through responseCallBack, which
 * branches on msgType, updates the shared AppState and moves to the next page. onResume uses
 * pageState to restore the title bar owned by IndexActivity.
 */
package com.unionpay.upomp.lthj.plugin.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.model.HeadData;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import unnamed.AppConstants;
import unnamed.AppState;
import unnamed.BankTabClickListener;
import unnamed.BaseResponse;
import unnamed.BindMobileClickListener;
import unnamed.BitmapHandler;
import unnamed.CancelClickListener;
import unnamed.ChangePhoneNumMacClickListener;
import unnamed.CountdownTask;
import unnamed.EmailFocusListener;
import unnamed.ImageLoadThread;
import unnamed.InputValidator;
import unnamed.AccountLoginFocusListener;
import unnamed.MacFocusChangeListener;
import unnamed.AccountClickListener;
import unnamed.AccountMobileNumFocusListener;
import unnamed.ModifyPasswordRequest;
import unnamed.AccountPasswordFocusListener;
import unnamed.PasswordLoginMacClickListener;
import unnamed.PasswordRewriteFocusListener;
import unnamed.RegisterHandler;
import unnamed.ResponseHandler;
import unnamed.RetrievePasswordRequest;
import unnamed.SafeAskChoiceListener;
import unnamed.SafeAskFocusListener;
import unnamed.SecureQuestionRequest;
import unnamed.ServerUrlResponse;
import unnamed.SessionHolder;
import unnamed.SmsSendResponse;
import unnamed.TouchFocusListener;
import unnamed.UiUtil;
import unnamed.UpdateMobileNumberRequest;
import unnamed.UserExistRequest;
import unnamed.UserLoginRequest;
import unnamed.UserRegisterRequest;
import unnamed.WelcomeWordFocusListener;

/**
 * @description 手机支付账户管理页面
 */
public class AccountManagerActivity extends Activity implements View.OnClickListener, UIResponseListener {

	/**
	 * Points at the most recently created instance; onCreate assigns it before any page is built.
	 */
	public static AccountManagerActivity instance;

	/**
	 * While this is non-null, startCountdown starts no further timer.
	 */
	public TimerTask countdownTask;

	// 倒计时总次数
	public int countDown = 60;

	/**
	 * These button fields are rebound by whichever page method inflates the matching layout, so a
	 * field can still refer to a button from a page that is no longer shown; onClick compares by
	 * identity and only the attached button can raise the click.
	 */
	private Button titleRegisterButton; // 主窗口注册按钮
	private Button titleRegisterMessageButton; // 登录后注册信息按钮
	private Button titleChangePasswordButton; // 登录后更改密码按钮
	private Button titleChangePhoneNumButton; // 登陆后更改手机号按钮
	private Button loginButton; // 登录主界面登陆按钮
	private Button forgetPasswordButton; // 登录主界面忘记密码按钮
	private Button userRepeatButton; // 注册界面检查用户名是否重复按钮
	private Button cancelButton; // 重置密码界面的取消按钮
	private Button passwordLoginButton; // 通过手机号重置密码界面重置密码按钮
	private Button registerButton; // 注册界面按钮
	private Button mobileMacButton; // 获取手机验证码按钮
	private Button resetPasswordButton; // 根据密码提示问题重置密码按钮
	private Button safeAskButton; // 选择密码提示问题按钮
	private Button changePasswordButton; // 修改密码界面修改密码按钮
	private Button changePhoneNumButton; // 修更换手机号界面更改手机号码按钮

	/**
	 * Several pages share one field: each page method reassigns it with findViewById after
	 * inflating its layout. clearView empties and nulls seven of the edit fields, and the rest
	 * keep their last view until a page rebinds them.
	 */
	private EditText loginEditText; // 登入主界面登录名编辑框/根据手机号重置密码界面
	private EditText passwordEditText; // 登入主界面密码编辑框/密码修改界面新密码编辑框/注册新密码编辑框/重置密码界面新密码编辑框
	private EditText mobileNumEditText; // 注册和修改手机号界面手机号编辑框/修改手机号界面新手机号编辑框
	private EditText mobileMacEditText; // 注册和修改手机号界面
	private EditText passwordRewriteEditText; // 注册和密码修改界面密码确认编辑框/重置密码界面密码确认编辑框
	private EditText oldPasswordEditText; // 密码修改界面原始密码编辑框
	private EditText emailEditText; // 注册界面邮箱编辑框
	private EditText welcomeWordEditText; // 注册界面欢迎词编辑框
	private EditText safeAskEditText; // 注册界面密码提示问题编辑框
	private EditText safeAnswerEditText; // 注册界面密码提示问题答案编辑框/根据密码提示问题重置密码界面密码提示问题答案编辑框
	private EditText oldPhoneNumEditText; // 更换手机号界面原始手机号码编辑框
	private EditText validateCodeEditText; // 输入验证码编辑框
	private EditText extraEditText; // 无实际用途

	/**
	 * Holds the current page's content. Only setLoginActivity and showAccountPage assign it, so
	 * every other page method needs one of those two to have run first.
	 */
	private LinearLayout contentLayout; // 引入xml的框框

	/**
	 * Created next to contentLayout in setLoginActivity and showAccountPage; the other page
	 * methods inflate with it and never create their own.
	 */
	private LayoutInflater layoutInflater;

	/**
	 * Built on each safeAskButton click: index 0 holds the custom-answer label and the server's
	 * questions follow, shifted by one. With 3 configured questions the array has 4 entries. Read
	 * back through getSafeAskChoices.
	 */
	private String[] safeAskChoices;

	/**
	 * Set from a successful GetSecureQuestion reply (8221) and shown by showPasswordResetPage.
	 */
	private String safeQuestion = ""; // 密码提示问题
	private String savedValidateCode = ""; // 获取密码提示问题时输入的验证码

	/**
	 * Read by onResume, which uses values 0 to 6 to reset the title bar; any other value leaves
	 * the bar unchanged.
	 */
	private int pageState = 0; // 记录页面状态，当网络通讯回来时判断

	// 0 登录
	// 1 注册信息
	// 2 修改密码
	// 3 修改手机号
	// 4 忘记密码
	// 5 重置密码
	// 6 注册

	private boolean needConfirm; // 是否显示返回卡列表的页面

	/**
	 * Looked up again by each page that shows a verify-code image and passed to
	 * UiUtil.requestVerifyCode; errorCallBack uses its visibility to tell whether an image request
	 * is in progress.
	 */
	private ProgressBar loginProgressBar; // 登录界面看到的转圈圈

	private TextView safeAskTextView; // 重置密码界面密码提示问题字样

	/**
	 * Clicking it requests a fresh image through hideCheckCode; the 8201 failure branch and
	 * errorCallBack swap in a gray placeholder.
	 */
	private ImageView checkWordImage; // 登录界面图形验证码显示框

	/**
	 * Bound only by the pages that have an SMS-code button; the SmsSend (8200) branch hides it
	 * after every reply, success or not.
	 */
	private ProgressBar mobileMacProgressBar;

	/**
	 * Created when the activity object is constructed and handed out through getRefreshHandler.
	 */
	private Handler refreshHandler = new BitmapHandler(this);

	/**
	 * Bound only on the registration page, where a click opens UserProtocalActivity.
	 */
	private TextView findDealTextView;

	/**
	 * Picks the first page from AppState.loggedIn. When already logged in, showAccountPage must
	 * come before showRegisterMessagePage because it sets the layout, contentLayout and
	 * layoutInflater that the second method inflates into.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Assigned before any page is built, so code reaching the activity through this field sees
		// the new instance.
		instance = this;
		if (!AppState.getInstance().loggedIn) {
			setLoginActivity(false);
		} else {
			showAccountPage();
			showRegisterMessagePage();
		}
	}

	// 清理编辑框内容并释放引用
	public void clearView() {

		// Each view's text is emptied before its reference is dropped, so the detached view keeps
		// none of the typed value. After this call the seven nulled fields stay null until a page
		// method rebinds them.
		if (loginEditText != null)
			loginEditText.setText("");
		loginEditText = null;

		if (passwordEditText != null)
			passwordEditText.setText("");
		passwordEditText = null;

		if (mobileNumEditText != null)
			mobileNumEditText.setText("");
		mobileNumEditText = null;

		if (passwordRewriteEditText != null)
			passwordRewriteEditText.setText("");
		passwordRewriteEditText = null;

		if (oldPasswordEditText != null)
			oldPasswordEditText.setText("");
		oldPasswordEditText = null;

		if (oldPhoneNumEditText != null)
			oldPhoneNumEditText.setText("");
		oldPhoneNumEditText = null;

		if (extraEditText != null)
			extraEditText.setText("");
		extraEditText = null;

		// Only asks the runtime for a collection; the JVM may ignore the request.
		System.gc();
	}

	/**
	 * Finds the clicked view by comparing it with the fields bound by the current page. Each
	 * submit branch runs its validators in order and returns at the first failure, so no request
	 * is sent unless all checks pass. Any exception in a branch is printed and dropped, so the
	 * click does nothing further.
	 */
	public void onClick(View v) {
		try {
			if (v == this.titleRegisterButton) { // 登录界面-注册按钮。去往注册界面
				setRegisterActivity();
			}

			else if (v == loginButton) { // 登录-登陆按钮。

				if (!InputValidator.validateLoginName(this, loginEditText))
					return;
				if (!InputValidator.validatePassword(this, passwordEditText))
					return;
				if (!InputValidator.validateCheckCode(this, validateCodeEditText))
					return;

				// 8194 is the msgType that responseCallBack matches to route the reply to its
				// login branch.
				UserLoginRequest loginRequest = new UserLoginRequest(
						8194); // 登录-登陆按钮-去往-登录请求类
				loginRequest.setHeadData(HeadData.createHeadData(
						"UserLogin.Req", this)); // 头部
				loginRequest.setLoginName(loginEditText.getText().toString()); // 登录名
				loginRequest.setPassword(passwordEditText.getText().toString()); // 密码
				loginRequest.setValidateCode(validateCodeEditText.getText().toString()); // 验证码
				// This activity is the listener, so the reply returns through responseCallBack or
				// errorCallBack.
				NetMediator.getNetMediator().request(loginRequest, this,
						true, true); // 登录-登陆-去往-通讯中介-执行登录请求

			}

			else if (v == this.checkWordImage) { // 登录-图形验证码显示框
				// Tapping the image hides it, clears the typed code and asks for a new image.
				hideCheckCode(); // 登陆-图形验证码显示框-去往-隐藏验证码
			}

			else if (v == this.forgetPasswordButton) { // 登陆-“重置密码”按钮
				setLoginChangePasswordActivity(); // 登陆-重置密码按钮-去往-登录-忘记密码现实界面
			}

			else if (v == this.cancelButton) { // 登录-重置密码-取消按钮
				// Passing false means a later successful login closes the progress dialog at once
				// instead of showing the two-button prompt.
				setLoginActivity(false); // 登录-重置密码-取消按钮-去往-登录界面
			}

			else if (v == this.passwordLoginButton) { // 登录-重置密码-通过手机重置-按钮

				if (!InputValidator.validateLoginName(this, loginEditText))
					return;
				if (!InputValidator.validateMobileNum(this, mobileNumEditText))
					return;
				if (!InputValidator.validateMobileMac(this, mobileMacEditText))
					return;
				if (!InputValidator.validateCheckCode(this, validateCodeEditText))
					return;

				// Its reply (8221) carries the security question; on success responseCallBack
				// stores it and opens the reset page.
				SecureQuestionRequest secureQuestionRequest = new SecureQuestionRequest(
						8221);
				secureQuestionRequest.setHeadData(HeadData.createHeadData(
						"GetSecureQuestion.Req", this));
				secureQuestionRequest
						.setLoginName(loginEditText.getText().toString());
				secureQuestionRequest.setMobileNumber(mobileNumEditText.getText()
						.toString());
				secureQuestionRequest.setMobileMac(mobileMacEditText.getText()
						.toString());
				secureQuestionRequest
						.setValidateCode(validateCodeEditText.getText().toString());

				NetMediator.getNetMediator().request(
						secureQuestionRequest, this, true, true);
			}

			else if (v == titleRegisterMessageButton) { // 账户管理-注册信息
				this.showRegisterMessagePage();
			}

			else if (v == titleChangePasswordButton) { // 账户管理-密码修改
				this.showChangePasswordPage();
			}

			else if (v == titleChangePhoneNumButton) { // 账户管理-手机号修改
				this.showChangePhoneNumPage();
			}

			else if (v == safeAskButton) { // 注册界面的密码提示问题按钮
				// Returns with no dialog when the config holds no question list.
				Vector vector = AppState.getInstance().configData.getSafeQuestions();
				if (vector == null)
					return;
				safeAskChoices = new String[vector.size() + 1];
				// Slot 0 is the custom-answer entry, so the server's question i goes to slot i +
				// 1.
				safeAskChoices[0] = getString(PluginLink.getStringupomp_lthj_custom_answer_item());
				for (int i = 0; i < vector.size(); i++) {
					safeAskChoices[i + 1] = (String) vector.elementAt(i);
				}

				// Index 0, the custom-answer entry, is preselected; SafeAskChoiceListener handles
				// the choice.
				new AlertDialog.Builder(this)
						.setTitle(getString(PluginLink.getStringupomp_lthj_safe_ask()))
						.setSingleChoiceItems(safeAskChoices, 0,
								new SafeAskChoiceListener(this)).show();
			}

			else if (v == this.resetPasswordButton) { // 忘记密码的重置密码界面的重置密码按钮

				if (!InputValidator.validateSafeAnswer(this, safeAnswerEditText))
					return;
				if (!InputValidator.validatePassword(this, passwordEditText))
					return;
				else if (passwordEditText.getText().toString()
						.matches("^(\\d+)|([A-Za-z]+)$")) {
					UiUtil.showAlertMessage(
							this,
							getString(PluginLink.getStringupomp_lthj_validatePassword_complex_prompt_kind()));
					return;
				}

				if (!InputValidator.validatePasswordConfirm(this, passwordEditText.getText()
						.toString(), passwordRewriteEditText.getText().toString()))
					return;

				// 8195 is the msgType matched by the RetrievePassword branch of responseCallBack.
				RetrievePasswordRequest retrievePasswordRequest = new RetrievePasswordRequest(
						8195);
				retrievePasswordRequest.setHeadData(HeadData.createHeadData(
						"UserResetPwd.Req", this));
				// AppState.loginName was overwritten by the successful 8221 reply, so this page
				// only works after the security question was fetched.
				retrievePasswordRequest.setLoginName(AppState.getInstance().loginName.toString());
				retrievePasswordRequest.setPassword(passwordEditText.getText()
						.toString());
				retrievePasswordRequest.setSecureAnswer(safeAnswerEditText.getText()
						.toString());
				// The reset page has no code field of its own; the code typed on the
				// forgot-password page was saved when the 8221 reply arrived.
				retrievePasswordRequest.setValidateCode(savedValidateCode);

				NetMediator.getNetMediator().request(
						retrievePasswordRequest, this, true, true);
			}

			else if (v == this.registerButton) { // 注册界面按钮

				if (!InputValidator.validateLoginName(this, loginEditText))
					return;
				if (!InputValidator.validatePassword(this, passwordEditText))
					return;
				if (passwordEditText.getText().toString()
						.matches("^(\\d+)|([A-Za-z]+)$")) {
					UiUtil.showAlertMessage(
							this,
							getString(PluginLink.getStringupomp_lthj_validatePassword_complex_prompt_kind()));
					return;
				}
				if (!InputValidator.validatePasswordConfirm(this, passwordEditText.getText()
						.toString(), passwordRewriteEditText.getText()
						.toString()))
					return;
				if (!InputValidator.validateMobileNum(this, mobileNumEditText))
					return;
				if (!InputValidator.validateMobileMac(this, mobileMacEditText))
					return;
				if (!InputValidator.validateEmail(this, emailEditText))
					return;
				if (!InputValidator.validateWelcomeWord(this, welcomeWordEditText))
					return;
				if (!InputValidator.validateWelcomeWord(this, welcomeWordEditText))
					return;
				if (!InputValidator.validateSafeAsk(this, safeAskEditText))
					return;
				if (!InputValidator.validateSafeAnswer(this, safeAnswerEditText))
					return;
				if (!InputValidator.validateCheckCode(this, validateCodeEditText))
					return;
				// The agreement checkbox is not held in a field; it is looked up by id on every
				// click.
				if (!InputValidator
						.validateAgreement(this,
								(CheckBox) this
										.findViewById(PluginLink.getIdupomp_lthj_checkBox_agreedeal())))
					return;

				// Its reply (8193) sends the user back to the login page with needConfirm set to
				// true.
				UserRegisterRequest userRegisterRequest = new UserRegisterRequest(
						8193);
				userRegisterRequest.setHeadData(HeadData.createHeadData(
						"UserRegister.Req", this));
				userRegisterRequest.setLoginName(loginEditText.getText()
						.toString());
				userRegisterRequest.setPassword(passwordEditText.getText()
						.toString());
				userRegisterRequest.setMobileNum(mobileNumEditText.getText()
						.toString());
				userRegisterRequest.setMobileMac(mobileMacEditText.getText()
						.toString());
				userRegisterRequest.setValidateCode(validateCodeEditText.getText()
						.toString());

				userRegisterRequest.setEmail(emailEditText.getText()
						.toString());
				userRegisterRequest.setWelcomeWord(welcomeWordEditText.getText()
						.toString());
				userRegisterRequest.setSafeAsk(safeAskEditText.getText()
						.toString());
				userRegisterRequest.setSafeAnswer(safeAnswerEditText.getText()
						.toString());

				NetMediator.getNetMediator().request(
						userRegisterRequest, this, true, true);
			}

			else if (v == this.changePasswordButton) { // 修改密码界面按钮
				// Unlike the other pages, this page checks the new password with
				// validateNewPassword, then applies the same all-digits or all-letters rule.
				if (!InputValidator.validateOldPassword(this, oldPasswordEditText))
					return;
				if (!InputValidator.validateNewPassword(this, passwordEditText))
					return;
				if (passwordEditText.getText().toString()
						.matches("^(\\d+)|([A-Za-z]+)$")) {
					UiUtil.showAlertMessage(
							this,
							getString(PluginLink.getStringupomp_lthj_validatePassword_complex_prompt_kind()));
					return;
				}
				if (!InputValidator.validatePasswordConfirm(this, passwordEditText.getText()
						.toString(), passwordRewriteEditText.getText()
						.toString()))
					return;

				// 8196 is the msgType matched by the UserUpdatePwd branch of responseCallBack.
				ModifyPasswordRequest modifyPasswordRequest = new ModifyPasswordRequest(
						8196);
				modifyPasswordRequest.setHeadData(HeadData.createHeadData(
						"UserUpdatePwd.Req", this));
				// Login name and mobile number come from AppState as filled at login, not from the
				// page; setPassword carries the old password and setNewPassword the new one.
				modifyPasswordRequest.setLoginName(AppState.getInstance().loginName.toString());
				modifyPasswordRequest.setPassword(oldPasswordEditText.getText()
						.toString());
				modifyPasswordRequest.setNewPassword(passwordEditText.getText()
						.toString());
				modifyPasswordRequest.setMobileNumber(AppState.getInstance().mobileNum.toString());
				modifyPasswordRequest.setMobileMac(mobileMacEditText.getText()
						.toString());

				NetMediator.getNetMediator().request(
						modifyPasswordRequest, this, true, true);
			}

			else if (v == this.changePhoneNumButton) { // 手机号修改界面-修改手机号码按钮

				if (!InputValidator.validatePassword(this, passwordEditText))
					return;

				// Checked here rather than by InputValidator: the text must be exactly 11
				// characters, so "" and "12345" both show the old-number prompt. Only the length
				// is tested, not the characters.
				if (TextUtils.isEmpty(oldPhoneNumEditText.getText().toString())
						|| oldPhoneNumEditText.getText().toString().length() != 11) {
					UiUtil.showAlertMessage(
							this,
							getString(PluginLink.getStringupomp_lthj_validateOldMobileNum_Empty_prompt()));
					return;
				}

				// The same 11-character rule for the new number, with its own prompt.
				if (TextUtils.isEmpty(mobileNumEditText.getText().toString())
						|| mobileNumEditText.getText().toString().length() != 11) {
					UiUtil.showAlertMessage(
							this,
							getString(PluginLink.getStringupomp_lthj_validateNewMobileNum_Empty_prompt()));
					return;
				}

				if (!InputValidator.validateMobileMac(this, mobileMacEditText))
					return;

				// 8197 is the msgType matched by the UpdateMobileNumber branch, which copies the
				// new number into AppState on success.
				UpdateMobileNumberRequest updateMobileNumberRequest = new UpdateMobileNumberRequest(
						8197);
				updateMobileNumberRequest.setHeadData(HeadData.createHeadData(
						"UpdateMobileNumber.Req", this));
				updateMobileNumberRequest.setLoginName(AppState.getInstance().loginName.toString());
				updateMobileNumberRequest.setPassword(passwordEditText.getText()
						.toString());
				updateMobileNumberRequest.setOldMobileNum(oldPhoneNumEditText
						.getText().toString());
				updateMobileNumberRequest.setNewMobileNum(mobileNumEditText.getText()
						.toString());
				updateMobileNumberRequest.setMobileMac(mobileMacEditText.getText()
						.toString());

				NetMediator.getNetMediator().request(
						updateMobileNumberRequest, this, true, true);
			}

			else if (v == this.userRepeatButton) { // 注册界面的用户名重复验证
				// Sends the existence check only when the login name passes validation; nothing is
				// shown here otherwise.
				if (InputValidator.validateLoginName(this, loginEditText)) {
					UserExistRequest userExistRequest = new UserExistRequest(
							8222);
					userExistRequest.setHeadData(HeadData.createHeadData(
							"CheckUserExist.Req", this));
					userExistRequest.setLoginName(loginEditText.getText().toString());
					NetMediator.getNetMediator().request(userExistRequest,
							this, true, true);
				}
			} else if (v == this.findDealTextView) {
				// Opens the user agreement screen on top of this activity.
				Intent intent = new Intent();
				intent.setClass(this, UserProtocalActivity.class);
				startActivity(intent);
			}
		} catch (Exception e) {
			// Every branch shares this handler, so a failure in any of them is printed and the
			// click ends without further action.
			e.printStackTrace();
		}
	}

	/** 登录主界面 **/
	public void setLoginActivity(boolean needConfirm) {
		// Clears the old page's fields first, then replaces the whole activity layout. This method
		// and showAccountPage are the only ones that call setContentView.
		clearView();

		this.setContentView(PluginLink.getLayoutupomp_lthj_beforelogin());
		// Recreated together with contentLayout, since the other page methods inflate into
		// whichever container was set last.
		layoutInflater = LayoutInflater.from(this);
		contentLayout = (LinearLayout) findViewById(PluginLink.getIdupomp_lthj_logincontent());

		LinearLayout linearLayout = (LinearLayout) (layoutInflater
				.inflate(PluginLink.getLayoutupomp_lthj_login(), null));
		contentLayout.removeAllViews();
		contentLayout.addView(linearLayout);

		// Read by the login-success branch of responseCallBack to choose between closing the
		// progress dialog and offering the two-button prompt.
		this.needConfirm = needConfirm;
		this.pageState = 0;

		this.titleRegisterButton = (Button) findViewById(PluginLink.getIdupomp_lthj_titleregister());
		titleRegisterButton.setOnClickListener(this);
		// Unselected here; setRegisterActivity marks it selected while the registration form is
		// shown.
		titleRegisterButton.setSelected(false);

		forgetPasswordButton = (Button) findViewById(PluginLink.getIdupomp_lthj_textview_forgetpassword());
		forgetPasswordButton.setOnClickListener(this);

		loginButton = (Button) findViewById(PluginLink.getIdupomp_lthj_button_loginin());
		loginButton.setOnClickListener(this);

		passwordEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_password_edittext());
		passwordEditText.setTag(PluginLink.getStringupomp_lthj_register_password());
		// One instance serves as both touch and focus listener for this field.
		TouchFocusListener passwordTouchListener = new TouchFocusListener(1);
		passwordEditText.setOnTouchListener(passwordTouchListener);
		passwordEditText.setOnFocusChangeListener(passwordTouchListener);
		passwordEditText.setBackgroundDrawable(null);

		checkWordImage = (ImageView) findViewById(PluginLink.getIdupomp_lthj_imgview_checkword());
		checkWordImage.setOnClickListener(this);

		loginEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_login_edittext());
		loginEditText.setBackgroundDrawable(null);

		validateCodeEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_validateCodeEditText());
		validateCodeEditText.setBackgroundDrawable(null);

		// The title bar belongs to IndexActivity, so this page needs IndexActivity.instance to be
		// set already.
		IndexActivity.instance.maintitle.setVisibility(View.VISIBLE);
		IndexActivity.instance.mainbackbutton.setVisibility(View.GONE);
		IndexActivity.instance.maintitle.setText(getString(PluginLink.getStringupomp_lthj_main_title_longin()));

		this.setProgressBarVisibility(true);
		loginProgressBar = (ProgressBar) findViewById(PluginLink.getIdupomp_lthj_progress());
		// Unlike the registration and forgot-password pages, the login page asks for a verify-code
		// image only when AppState.needCheckCode is set.
		if (AppState.getInstance().needCheckCode) {
			UiUtil.requestVerifyCode(this, loginProgressBar);
		}
	}

	/** 注册界面 **/
	public void setRegisterActivity() {
		// Uses titleRegisterButton, layoutInflater and contentLayout from setLoginActivity, so it
		// only runs from the login page.
		clearView();
		
		titleRegisterButton.setSelected(true);

		LinearLayout linearLayout = (LinearLayout) (layoutInflater
				.inflate(PluginLink.getLayoutupomp_lthj_register(), null));
		contentLayout.removeAllViews();
		contentLayout.addView(linearLayout);

		pageState = 6;

		loginEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_login_edittext());
		loginEditText.setBackgroundDrawable(null);
		// Focus events on the login name go to AccountLoginFocusListener, which receives this
		// activity.
		loginEditText.setOnFocusChangeListener(new AccountLoginFocusListener(this));

		userRepeatButton = (Button) findViewById(PluginLink.getIdupomp_lthj_user_repeat_textview());
		userRepeatButton.setOnClickListener(this);

		passwordEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_password_edittext());
		passwordEditText.setTag(PluginLink.getStringupomp_lthj_register_password());
		TouchFocusListener passwordTouchListener = new TouchFocusListener(1);
		passwordEditText.setOnTouchListener(passwordTouchListener);
		passwordEditText.setOnFocusChangeListener(passwordTouchListener);
		passwordEditText.setBackgroundDrawable(null);
		// A view keeps a single focus listener, so AccountPasswordFocusListener replaces
		// passwordTouchListener for focus changes. Touch events still go to passwordTouchListener.
		passwordEditText.setOnFocusChangeListener(new AccountPasswordFocusListener(
				this));

		passwordRewriteEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_password_edittext_rewrite());
		passwordRewriteEditText.setTag(PluginLink.getStringupomp_lthj_recheck_password());
		TouchFocusListener passwordRewriteTouchListener = new TouchFocusListener(1);
		passwordRewriteEditText.setBackgroundDrawable(null);
		passwordRewriteEditText.setOnTouchListener(passwordRewriteTouchListener);
		passwordRewriteEditText
				.setOnFocusChangeListener(new PasswordRewriteFocusListener(this));

		mobileNumEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_mobileNumEditText());
		mobileNumEditText.setTag(PluginLink.getStringupomp_lthj_phone_num());
		mobileNumEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		// The touch listener is set without being kept; focus handling goes to
		// AccountMobileNumFocusListener.
		mobileNumEditText.setOnTouchListener(new TouchFocusListener(5));
		mobileNumEditText.setBackgroundDrawable(null);
		mobileNumEditText.setOnFocusChangeListener(new AccountMobileNumFocusListener(
				this));

		mobileMacEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_mobileMacEditText());
		mobileMacEditText.setTag(PluginLink.getStringupomp_lthj_message_checknum());
		mobileMacEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		TouchFocusListener mobileMacTouchListener = new TouchFocusListener(6);
		mobileMacEditText.setOnTouchListener(mobileMacTouchListener);
		mobileMacEditText.setOnFocusChangeListener(mobileMacTouchListener);
		mobileMacEditText.setBackgroundDrawable(null);
		// Likewise, MacFocusChangeListener replaces mobileMacTouchListener for focus changes, while
		// mobileMacTouchListener keeps the touch events.
		mobileMacEditText
				.setOnFocusChangeListener(new MacFocusChangeListener(this));

		mobileMacProgressBar = (ProgressBar) findViewById(PluginLink.getIdupomp_lthj_progressMobileMac());

		mobileMacButton = (Button) findViewById(PluginLink.getIdupomp_lthj_mobileMacButton());
		mobileMacButton.setBackgroundDrawable(null);
		// On this page the SMS-code button uses AccountClickListener.
		mobileMacButton.setOnClickListener(new AccountClickListener(this));

		emailEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_email_edittext());
		emailEditText.setBackgroundDrawable(null);
		emailEditText.setOnFocusChangeListener(new EmailFocusListener(this));

		welcomeWordEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_welcome_word_edittext());
		welcomeWordEditText.setBackgroundDrawable(null);
		welcomeWordEditText
				.setOnFocusChangeListener(new WelcomeWordFocusListener(this));

		safeAskEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_spinner_askedittext());
		safeAskEditText.setBackgroundDrawable(null);
		safeAskEditText.setOnFocusChangeListener(new SafeAskFocusListener(this));

		safeAskButton = (Button) findViewById(PluginLink.getIdupomp_lthj_spinner_askbutton());
		safeAskButton.setOnClickListener(this);

		safeAnswerEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_edit_safe_answer());
		safeAnswerEditText.setBackgroundDrawable(null);

		validateCodeEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_validateCodeEditText());
		validateCodeEditText.setBackgroundDrawable(null);

		checkWordImage = (ImageView) findViewById(PluginLink.getIdupomp_lthj_imgview_checkword());
		checkWordImage.setOnClickListener(this);

		registerButton = (Button) findViewById(PluginLink.getIdupomp_lthj_register_button());
		registerButton.setOnClickListener(this);

		findDealTextView = (TextView) findViewById(PluginLink.getIdupomp_lthj_textView_finddeal());
		findDealTextView.setOnClickListener(this);

		IndexActivity.instance.maintitle.setVisibility(View.GONE);
		IndexActivity.instance.mainbackbutton.setVisibility(View.VISIBLE);
		IndexActivity.instance.mainbackbutton.setText(getString(PluginLink.getStringupomp_lthj_back_login()));
		// The registration page uses pageId 11, the same value as the logged-in details page.
		IndexActivity.instance.pageId = 11;

		this.setProgressBarVisibility(true);
		loginProgressBar = (ProgressBar) findViewById(PluginLink.getIdupomp_lthj_progress());
		// Requested every time this page opens, whatever AppState.needCheckCode holds.
		UiUtil.requestVerifyCode(this, loginProgressBar);
	}

	/** 忘记密码界面 **/
	public void setLoginChangePasswordActivity() {
		// Like setRegisterActivity, relies on views and the inflater from setLoginActivity;
		// pageState 4 marks the page for onResume.
		clearView();
		
		titleRegisterButton.setSelected(false);

		LinearLayout linearLayout = (LinearLayout) (layoutInflater
				.inflate(PluginLink.getLayoutupomp_lthj_passwordloginin(), null));
		contentLayout.removeAllViews();
		contentLayout.addView(linearLayout);

		pageState = 4;

		passwordLoginButton = (Button) findViewById(PluginLink.getIdupomp_lthj_button_passwordloginin());
		passwordLoginButton.setOnClickListener(this);

		cancelButton = (Button) findViewById(PluginLink.getIdupomp_lthj_button_cancel());
		cancelButton.setOnClickListener(this);

		loginEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_login_edittext());
		loginEditText.setBackgroundDrawable(null);

		mobileNumEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_mobileNumEditText());
		mobileNumEditText.setTag(PluginLink.getStringupomp_lthj_phone_num());
		mobileNumEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		TouchFocusListener mobileNumTouchListener = new TouchFocusListener(5);
		mobileNumEditText.setOnTouchListener(mobileNumTouchListener);
		mobileNumEditText.setOnFocusChangeListener(mobileNumTouchListener);
		mobileNumEditText.setBackgroundDrawable(null);
		// Here both the touch and the focus events of the SMS-code field go to the same
		// TouchFocusListener.
		mobileMacEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_mobileMacEditText());
		mobileMacEditText.setTag(PluginLink.getStringupomp_lthj_message_checknum());
		mobileMacEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		TouchFocusListener mobileMacTouchListener = new TouchFocusListener(6);
		mobileMacEditText.setOnTouchListener(mobileMacTouchListener);
		mobileMacEditText.setOnFocusChangeListener(mobileMacTouchListener);
		mobileMacEditText.setBackgroundDrawable(null);

		mobileMacProgressBar = (ProgressBar) findViewById(PluginLink.getIdupomp_lthj_progressMobileMac());

		mobileMacButton = (Button) findViewById(PluginLink.getIdupomp_lthj_mobileMacButton());
		mobileMacButton.setBackgroundDrawable(null);

		validateCodeEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_validateCodeEditText());
		validateCodeEditText.setBackgroundDrawable(null);

		checkWordImage = (ImageView) findViewById(PluginLink.getIdupomp_lthj_imgview_checkword());
		checkWordImage.setOnClickListener(this);

		// On this page the SMS button uses PasswordLoginMacClickListener. Registration uses
		// AccountClickListener, password change uses BindMobileClickListener and number change
		// uses ChangePhoneNumMacClickListener.
		mobileMacButton
				.setOnClickListener(new PasswordLoginMacClickListener(this));

		IndexActivity.instance.maintitle.setVisibility(View.VISIBLE);
		IndexActivity.instance.maintitle.setText(getString(PluginLink.getStringupomp_lthj_password_reset()));
		IndexActivity.instance.mainbackbutton.setVisibility(View.GONE);
		// -1 is the pageId for this page; the reset and details pages use 12 and 11.
		IndexActivity.instance.pageId = -1;

		this.setProgressBarVisibility(true);
		loginProgressBar = (ProgressBar) findViewById(PluginLink.getIdupomp_lthj_progress());
		// Always requests a verify-code image, which is sent with the security-question request.
		UiUtil.requestVerifyCode(this, loginProgressBar);
	}

	/** 根据密码提示问题重置密码界面 **/
	private void showPasswordResetPage() {
		// Opened only from the 8221 success branch, which sets safeQuestion and savedValidateCode
		// first.
		clearView();

		LinearLayout linearLayout = (LinearLayout) (layoutInflater
				.inflate(PluginLink.getLayoutupomp_lthj_passwordreset(), null));
		contentLayout.removeAllViews();
		contentLayout.addView(linearLayout);

		pageState = 5;

		safeAskTextView = (TextView) findViewById(PluginLink.getIdupomp_lthj_textview_safe_ask_message());
		// Shows the question text from the server; the user types the answer below.
		safeAskTextView.setText(safeQuestion);

		safeAnswerEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_edit_safe_answer());
		safeAnswerEditText.setBackgroundDrawable(null);

		passwordEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_password_edittext());
		// The tag differs from the login page's tag, although the same id and TouchFocusListener
		// type are used.
		passwordEditText.setTag(PluginLink.getStringupomp_lthj_new_password());
		passwordEditText.setBackgroundDrawable(null);
		TouchFocusListener passwordTouchListener = new TouchFocusListener(1);
		passwordEditText.setOnTouchListener(passwordTouchListener);
		passwordEditText.setOnFocusChangeListener(passwordTouchListener);

		passwordRewriteEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_password_edittext_rewrite());
		passwordRewriteEditText.setTag(PluginLink.getStringupomp_lthj_verify_new_password());
		passwordRewriteEditText.setBackgroundDrawable(null);
		TouchFocusListener passwordRewriteTouchListener = new TouchFocusListener(1);
		passwordRewriteEditText.setOnTouchListener(passwordRewriteTouchListener);
		passwordRewriteEditText.setOnFocusChangeListener(passwordRewriteTouchListener);

		resetPasswordButton = (Button) findViewById(PluginLink.getIdupomp_lthj_resetpassword_button());
		resetPasswordButton.setOnClickListener(this);

		cancelButton = (Button) findViewById(PluginLink.getIdupomp_lthj_button_cancel());
		cancelButton.setOnClickListener(this);

		IndexActivity.instance.maintitle.setVisibility(View.GONE);
		IndexActivity.instance.mainbackbutton.setVisibility(View.VISIBLE);
		IndexActivity.instance.mainbackbutton.setText(getString(PluginLink.getStringupomp_lthj_back()));
		// pageId 12 goes with the back label set above; onResume restores both for pageState 5.
		IndexActivity.instance.pageId = 12;
	}

	/** 账户管理界面 **/
	private void showAccountPage() {
		// Only installs the logged-in layout and its container; the caller must then call a page
		// method to fill contentLayout.
		clearView();

		this.setContentView(PluginLink.getLayoutupomp_lthj_account());
		layoutInflater = LayoutInflater.from(this);
		contentLayout = (LinearLayout) findViewById(PluginLink.getIdupomp_lthj_accountcontent());
	}

	/**
	 * Default page after login; it binds only the buttons that lead to the other two account
	 * pages.
	 */
	private void showRegisterMessagePage() {
		clearView();

		LinearLayout linearLayout = (LinearLayout) (layoutInflater
				.inflate(PluginLink.getLayoutupomp_lthj_registermessage(), null));
		contentLayout.removeAllViews();
		contentLayout.addView(linearLayout);

		pageState = 1;

		TextView textView = (TextView) findViewById(PluginLink.getIdupomp_lthj_wecome_textview());
		// The colour from resources wraps the welcome line, and Html.fromHtml renders the colour
		// and the line break.
		textView.setText(Html.fromHtml("<font color=\""
				+ getString(PluginLink.getStringupomp_lthj_wecome_color()) + "\">"
				+ getString(PluginLink.getStringupomp_lthj_welcome_word()) + "："
				+ AppState.getInstance().welcomeWord + "</font><br/>"
				+ getString(PluginLink.getStringupomp_lthj_wecome_fix())));
		titleChangePasswordButton = (Button) findViewById(PluginLink.getIdupomp_lthj_button_titlechangpassword());
		titleChangePasswordButton.setOnClickListener(this);

		titleChangePhoneNumButton = (Button) findViewById(PluginLink.getIdupomp_lthj_button_titlechangephonenum());
		titleChangePhoneNumButton.setOnClickListener(this);

		TextView name = (TextView) findViewById(PluginLink.getIdupomp_lthj_register_name_textview());
		name.setText(AppState.getInstance().loginName);
		TextView phoneNum = (TextView) findViewById(PluginLink.getIdupomp_lthj_phonenum_textview());
		// Shows AppState.mobileNum through maskMobileNumber rather than as stored.
		phoneNum.setText(UiUtil.maskMobileNumber(AppState.getInstance().mobileNum.toString()));
		TextView email = (TextView) findViewById(PluginLink.getIdupomp_lthj_email_textview());
		email.setText(AppState.getInstance().email);

		IndexActivity.instance.maintitle.setVisibility(View.GONE);
		IndexActivity.instance.mainbackbutton.setVisibility(View.VISIBLE);
		IndexActivity.instance.mainbackbutton.setText(getString(PluginLink.getStringupomp_lthj_exit_login()));
		IndexActivity.instance.pageId = 11;
	}

	/** 账户管理消息修改密码界面 **/
	private void showChangePasswordPage() {
		// pageState 2; the title buttons bound here lead to the details page, the only other
		// account page reachable from this one.
		clearView();

		LinearLayout linearLayout = (LinearLayout) (layoutInflater
				.inflate(PluginLink.getLayoutupomp_lthj_changepassword(), null));
		contentLayout.removeAllViews();
		contentLayout.addView(linearLayout);

		pageState = 2;

		TextView textView = (TextView) findViewById(PluginLink.getIdupomp_lthj_wecome_textview());
		textView.setText(Html.fromHtml("<font color=\""
				+ getString(PluginLink.getStringupomp_lthj_wecome_color()) + "\">"
				+ getString(PluginLink.getStringupomp_lthj_welcome_word()) + "："
				+ AppState.getInstance().welcomeWord + "</font><br/>"
				+ getString(PluginLink.getStringupomp_lthj_wecome_fix())));

		titleRegisterMessageButton = (Button) findViewById(PluginLink.getIdupomp_lthj_button_titleregistermessage());
		titleRegisterMessageButton.setOnClickListener(this);
		oldPasswordEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_oldpassword_edittext()); // 账号管理-修改密码界面-原始密码编辑框
		oldPasswordEditText.setTag(PluginLink.getStringupomp_lthj_old_password());
		TouchFocusListener oldPasswordTouchListener = new TouchFocusListener(1);
		oldPasswordEditText.setOnTouchListener(oldPasswordTouchListener);
		oldPasswordEditText.setOnFocusChangeListener(oldPasswordTouchListener);
		oldPasswordEditText.setBackgroundDrawable(null);

		passwordEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_password_edittext()); // 账号管理-修改密码界面-新密码编辑框
		passwordEditText.setTag(PluginLink.getStringupomp_lthj_new_password());
		TouchFocusListener passwordTouchListener = new TouchFocusListener(1);
		passwordEditText.setOnTouchListener(passwordTouchListener);
		passwordEditText.setOnFocusChangeListener(passwordTouchListener);
		passwordEditText.setBackgroundDrawable(null);

		passwordRewriteEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_password_edittext_rewrite()); // 账号管理-修改密码界面-密码重输框
		passwordRewriteEditText.setTag(PluginLink.getStringupomp_lthj_verify_new_password());
		TouchFocusListener passwordRewriteTouchListener = new TouchFocusListener(1);
		passwordRewriteEditText.setOnTouchListener(passwordRewriteTouchListener);
		passwordRewriteEditText.setOnFocusChangeListener(passwordRewriteTouchListener);
		passwordRewriteEditText.setBackgroundDrawable(null);

		changePasswordButton = (Button) findViewById(PluginLink.getIdupomp_lthj_changepassword_button());
		changePasswordButton.setOnClickListener(this);

		TextView phoneNum = (TextView) findViewById(PluginLink.getIdupomp_lthj_phonenum_textview());
		// The masked current number is shown; the request itself takes the full number from
		// AppState.
		phoneNum.setText(UiUtil.maskMobileNumber(AppState.getInstance().mobileNum.toString()));
		mobileMacEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_mobileMacEditText());
		mobileMacEditText.setTag(PluginLink.getStringupomp_lthj_message_checknum());
		mobileMacEditText
				.setTransformationMethod(HideReturnsTransformationMethod
						.getInstance());
		mobileMacEditText.setOnTouchListener(new TouchFocusListener(6));
		mobileMacEditText.setBackgroundDrawable(null);
		mobileMacEditText
				.setOnFocusChangeListener(new MacFocusChangeListener(this));

		mobileMacButton = (Button) findViewById(PluginLink.getIdupomp_lthj_mobileMacButton());
		mobileMacButton.setBackgroundDrawable(null);
		mobileMacProgressBar = (ProgressBar) findViewById(PluginLink.getIdupomp_lthj_progressMobileMac());

		// On this page the SMS-code button uses BindMobileClickListener.
		mobileMacButton.setOnClickListener(new BindMobileClickListener(this));

		IndexActivity.instance.maintitle.setVisibility(View.VISIBLE);
		IndexActivity.instance.mainbackbutton.setVisibility(View.GONE);
		IndexActivity.instance.maintitle.setText(getString(PluginLink.getStringupomp_lthj_change_password()));
	}

	/** 账户管理消息修改手机号码界面 **/
	private void showChangePhoneNumPage() {
		// pageState 3. The new number goes into mobileNumEditText, the field the 8197 success
		// branch reads back.
		clearView();

		LinearLayout linearLayout = (LinearLayout) (layoutInflater
				.inflate(PluginLink.getLayoutupomp_lthj_changephonenum(), null));
		contentLayout.removeAllViews();
		contentLayout.addView(linearLayout);

		pageState = 3;

		TextView textView = (TextView) findViewById(PluginLink.getIdupomp_lthj_wecome_textview());
		textView.setText(Html.fromHtml("<font color=\""
				+ getString(PluginLink.getStringupomp_lthj_wecome_color()) + "\">"
				+ getString(PluginLink.getStringupomp_lthj_welcome_word()) + "："
				+ AppState.getInstance().welcomeWord + "</font><br/>"
				+ getString(PluginLink.getStringupomp_lthj_wecome_fix())));

		titleRegisterMessageButton = (Button) findViewById(PluginLink.getIdupomp_lthj_button_titleregistermessage());
		titleRegisterMessageButton.setOnClickListener(this);
		TextView name = (TextView) findViewById(PluginLink.getIdupomp_lthj_register_name_textview());
		name.setText(AppState.getInstance().loginName);
		passwordEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_password_edittext());
		passwordEditText.setTag(PluginLink.getStringupomp_lthj_register_password());
		passwordEditText.setBackgroundDrawable(null);
		TouchFocusListener passwordTouchListener = new TouchFocusListener(1);
		passwordEditText.setOnTouchListener(passwordTouchListener);
		passwordEditText.setOnFocusChangeListener(passwordTouchListener);

		TextView oldPhoneNumTextView = (TextView) findViewById(PluginLink.getIdupomp_lthj_phonenum_textview());
		oldPhoneNumTextView.setText(UiUtil.maskMobileNumber(AppState.getInstance().mobileNum.toString()));
		oldPhoneNumEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_oldphonenum_edittext());
		oldPhoneNumEditText.setTag(PluginLink.getStringupomp_lthj_oldphonenum());
		oldPhoneNumEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		TouchFocusListener oldPhoneNumTouchListener = new TouchFocusListener(5);
		oldPhoneNumEditText.setOnTouchListener(oldPhoneNumTouchListener);
		oldPhoneNumEditText.setOnFocusChangeListener(oldPhoneNumTouchListener);
		oldPhoneNumEditText.setBackgroundDrawable(null);

		// A different layout id than on the other pages, but the same field, so validation and the
		// reply handler need no page-specific field.
		mobileNumEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_newphonenum_edittext());
		mobileNumEditText.setTag(PluginLink.getStringupomp_lthj_newphonenum());
		mobileNumEditText
				.setTransformationMethod(HideReturnsTransformationMethod
						.getInstance());
		TouchFocusListener mobileNumTouchListener = new TouchFocusListener(5);
		mobileNumEditText.setOnTouchListener(mobileNumTouchListener);
		mobileNumEditText.setOnFocusChangeListener(mobileNumTouchListener);
		mobileNumEditText.setBackgroundDrawable(null);

		mobileMacEditText = (EditText) findViewById(PluginLink.getIdupomp_lthj_mobileMacEditText());
		mobileMacEditText.setTag(PluginLink.getStringupomp_lthj_message_checknum());
		mobileMacEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		TouchFocusListener mobileMacTouchListener = new TouchFocusListener(6);
		mobileMacEditText.setOnTouchListener(mobileMacTouchListener);
		mobileMacEditText.setOnFocusChangeListener(mobileMacTouchListener);
		mobileMacEditText.setBackgroundDrawable(null);

		mobileMacButton = (Button) findViewById(PluginLink.getIdupomp_lthj_mobileMacButton());
		mobileMacProgressBar = (ProgressBar) findViewById(PluginLink.getIdupomp_lthj_progressMobileMac());
		// On this page the SMS-code button uses ChangePhoneNumMacClickListener.
		mobileMacButton.setOnClickListener(new ChangePhoneNumMacClickListener(this));

		mobileMacButton.setBackgroundDrawable(null);
		changePhoneNumButton = (Button) findViewById(PluginLink.getIdupomp_lthj_changephonenum_button());
		changePhoneNumButton.setOnClickListener(this);

		IndexActivity.instance.maintitle.setVisibility(View.VISIBLE);
		IndexActivity.instance.mainbackbutton.setVisibility(View.GONE);
		IndexActivity.instance.maintitle.setText(getString(PluginLink.getStringupomp_lthj_changephonenum()));
	}

	/**
	 * 包含倒计时器的处理
	 */
	public void startCountdown() {
		int period = 1000;
		if (period != 0) { // 启动倒计时器
			// A new Timer starts only while countdownTask is null, so repeated SMS replies do not
			// stack countdowns. The first run is immediate (delay 0), then one run every 1000 ms.
			if (countdownTask == null) {
				// java.util.Timer runs each task on its own background thread, so CountdownTask
				// runs off the UI thread.
				Timer timer = new Timer();
				countdownTask = new CountdownTask(this);
				timer.schedule(countdownTask, 0, period);
			}
		}
	}

	/**
	 * Each view is null-checked because this can run before a page has bound them; a new image is
	 * requested either way.
	 */
	private void hideCheckCode() {
		if (checkWordImage != null)
			checkWordImage.setVisibility(View.GONE);
		if (validateCodeEditText != null)
			validateCodeEditText.setText(""); // 将验证码编辑框清理
		UiUtil.requestVerifyCode(this, loginProgressBar);
	}

	@Override
	public void errorCallBack(String errorMsg) {
		// The message is shown first. If an image request was in progress, the gray placeholder is
		// reset and the image and spinner are both left hidden.
		UiUtil.showAlertMessage(this, errorMsg); // 错误信息

		if (loginProgressBar != null
				&& loginProgressBar.getVisibility() == View.VISIBLE) {
			checkWordImage.setVisibility(View.VISIBLE);
			checkWordImage.setBackgroundResource(PluginLink.getDrawableupomp_lthj_gray());
			checkWordImage.setImageBitmap(null); // 显示验证码-背景灰色-中间无图
			loginProgressBar.setVisibility(View.GONE);
			checkWordImage.setVisibility(View.GONE);
		}
	}

	/**
	 * A reply is handled only when respCode is a non-empty string of digits; "0000" parses to 0
	 * and counts as success, while "A1" or "" goes to the server-error message at the end.
	 */
	@Override
	public void responseCallBack(BaseResponse response) {
		// 返回错误码code，接着判断接口号
		String code = response.respCode;
		if (!TextUtils.isEmpty(code) && TextUtils.isDigitsOnly(code)) {
			if (response.respCode != null) { // 检查code是否为空
				// For every reply but the image-address one (8201), a non-zero code refreshes the
				// verify-code image before the type-specific branch runs; the login branch also
				// calls hideCheckCode.
				if (8201 != response.msgType) { // 获取验证码图片的响应除外
					if (Integer.parseInt(response.respCode) != 0) // 返回的是错误码
						hideCheckCode(); // 刷新验证码
				}
			}

			int resultCode;
			if (response.msgType == 8194) { // 登录
				// Each branch casts the reply to the request class of the same msgType, so one
				// object carries both the sent fields and the reply fields.
				UserLoginRequest loginRequest = (UserLoginRequest) response;
				if (loginRequest.respCode != null) {

					resultCode = Integer.parseInt(loginRequest.respCode);
					Log.i(AppConstants.TAG, "code:" + resultCode);

					if (resultCode == 0) { // 登录成功
						AppState.getInstance().loggedIn = true; // 登录成功后,修改成登录成功
						// setLength(0) empties the existing buffer before appending, so AppState
						// keeps the same buffer object with the new name.
						AppState.getInstance().loginName.setLength(0);
						AppState.getInstance().loginName.append(loginRequest.getLoginName());
						AppState.getInstance().mobileNum.setLength(0);
						AppState.getInstance().mobileNum.append(loginRequest.getMobileNumber());
						AppState.getInstance().welcomeWord = loginRequest.getWelcome();
						AppState.getInstance().email = loginRequest.getEmail();

						// The logged-in layout replaces the login page before the progress dialog
						// is dealt with.
						showAccountPage();
						showRegisterMessagePage();

						// needConfirm is true only after setLoginActivity(true), which the
						// registration success branch calls; then the dialog gains cancel and OK
						// buttons instead of closing.
						if (!needConfirm) { // 无需确认时直接关闭进度框
							NetMediator.getNetMediator().stopProgressDialog();
						} else {
							View v = getLayoutInflater()
									.inflate(PluginLink.getLayoutupomp_lthj_common_progresstwobtn(),
											null);
							((TextView) v.findViewById(PluginLink.getIdupomp_lthj_textview01()))
									.setText(getString(PluginLink.getStringupomp_lthj_loginsuccess_nopan()));
							((Button) v.findViewById(PluginLink.getIdupomp_lthj_button_cancel()))
									.setOnClickListener(new CancelClickListener(
											AccountManagerActivity.this));
							((Button) v.findViewById(PluginLink.getIdupomp_lthj_button_ok()))
									.setOnClickListener(new BankTabClickListener(
											AccountManagerActivity.this));
							NetMediator.getNetMediator()
									.setProgressDialogView(v);
						}
					} else {
						// Login failure refreshes the image and empties the name and password
						// fields, and the error code is shown in the progress dialog.
						hideCheckCode();
						loginEditText.setText("");
						passwordEditText.setText("");
						NetMediator.getNetMediator()
								.setProgressDialogMessage(
										loginRequest.respDesc + ",错误码"
												+ resultCode);
					}
				}
			} else if (response.msgType == 8201) { // 获取验证码图片地址
				ServerUrlResponse serverUrlResponse = (ServerUrlResponse) response;

				if (serverUrlResponse.respCode != null) {
					resultCode = Integer.parseInt(serverUrlResponse.respCode);
					Log.i(AppConstants.TAG, "code:" + resultCode);
					if (resultCode == 0) {
						// 拼接验证码图片地址并下载
						StringBuffer stringBuffer = new StringBuffer();
						int end = AppConstants.serverUrl.indexOf("/", 7);
						stringBuffer.append(AppConstants.serverUrl
								.subSequence(0, end + 1));
						stringBuffer.append(serverUrlResponse.getValidateCodeUrl());
						stringBuffer.append("?sessionId=");
						// The session id is added as a query parameter so the image belongs to the
						// current session.
						stringBuffer.append(SessionHolder.sessionId);
						
						// The image is downloaded on a separate thread that receives this
						// activity.
						ImageLoadThread loadThread = new ImageLoadThread(this,
								stringBuffer.toString());
						loadThread.start();
					} else {
						NetMediator.getNetMediator().setProgressDialogMessage(getString(PluginLink.getStringupomp_lthj_getMaclose())
										+ serverUrlResponse.respDesc + ",错误码为" + resultCode);

						// On failure the gray placeholder replaces the image and the spinner is
						// hidden.
						checkWordImage.setVisibility(View.VISIBLE); // 验证码编辑框显示控制
						checkWordImage
								.setBackgroundResource(PluginLink.getDrawableupomp_lthj_gray());
						checkWordImage.setImageBitmap(null);

						loginProgressBar.setVisibility(View.GONE);
					}
				}
			} else if (response.msgType == 8221) { // GetSecureQuestion
				SecureQuestionRequest secureQuestionRequest = (SecureQuestionRequest) response;

				// This branch parses respCode with no null check, relying on the digits test at
				// the top.
				resultCode = Integer.parseInt(secureQuestionRequest.respCode);
				if (resultCode == 0) {
					AppState.getInstance().loginName.setLength(0);
					// The login name returned here is what the later RetrievePassword request
					// sends.
					AppState.getInstance().loginName.append(secureQuestionRequest.getLoginName());
					// Read now, while the field still refers to the forgot-password page's view;
					// showPasswordResetPage does not rebind it.
					savedValidateCode = validateCodeEditText.getText()
							.toString();
					safeQuestion = secureQuestionRequest.getSecureQuestion();
					showPasswordResetPage();
					NetMediator.getNetMediator().stopProgressDialog();
				} else {
					NetMediator.getNetMediator()
							.setProgressDialogMessage(
									getString(PluginLink.getStringupomp_lthj_getSafeQuestionlose())
											+ secureQuestionRequest.respDesc
											+ ",错误码为：" + resultCode);
				}
			} else if (response.msgType == 8195) { // RetrievePassword
				RetrievePasswordRequest retrievePasswordRequest = (RetrievePasswordRequest) response;

				resultCode = Integer.parseInt(retrievePasswordRequest.respCode);
				if (resultCode == 0) {
					NetMediator.getNetMediator().setProgressDialogMessage(getString(PluginLink.getStringupomp_lthj_RetrievePasswordSuccess()));
					// Success returns to the login page with needConfirm false, then closes the
					// progress dialog.
					setLoginActivity(false);

					NetMediator.getNetMediator().stopProgressDialog();
				} else {
					NetMediator.getNetMediator().setProgressDialogMessage(getString(PluginLink.getStringupomp_lthj_RetrievePasswordLose())
									+ "错误码为：" + resultCode);
				}
			} else if (response.msgType == 8200) { // SmsSend
				SmsSendResponse smsSendResponse = (SmsSendResponse) response;

				resultCode = Integer.parseInt(smsSendResponse.respCode);

				// The progress dialog closes before the result is checked, so both outcomes are
				// reported by toast.
				NetMediator.getNetMediator().stopProgressDialog();

				if (resultCode == 0) {
					// 提示短信已发送
					Toast toast = Toast.makeText(
							this,
							getString(PluginLink.getStringupomp_lthj_sendMessageSuccess()), Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					// The buffer is emptied in place and refilled with the value returned by the
					// server.
					AppState.getInstance().smsCodeMd5.delete(0, AppState.getInstance().smsCodeMd5.length());
					AppState.getInstance().smsCodeMd5.append(smsSendResponse.getMobileMac());
					// 启动倒计时
					startCountdown();

				} else {
					Toast toast = Toast
							.makeText(
									this,
									getString(PluginLink.getStringupomp_lthj_sendMessageLose()) +
											smsSendResponse.respDesc
											+ ",错误码为：" + resultCode, Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
				// Runs after both outcomes, so the SMS-code spinner is always hidden once a reply
				// arrives.
				mobileMacProgressBar.setVisibility(View.GONE);
			} else if (response.msgType == 8193) { // UserRegister
				UserRegisterRequest userRegisterRequest = (UserRegisterRequest) response;

				resultCode = Integer.parseInt(userRegisterRequest.respCode);
				if (resultCode == 0) {
					NetMediator.getNetMediator().setProgressDialogMessage(getString(PluginLink.getStringupomp_lthj_registerSuccess()));
					// true makes the next successful login show the two-button prompt instead of
					// closing the dialog.
					setLoginActivity(true);
				} else {
					NetMediator.getNetMediator().setProgressDialogMessage(getString(PluginLink.getStringupomp_lthj_registerLose())
									+ userRegisterRequest.respDesc + ",错误码为" + resultCode);
				}
			} else if (response.msgType == 8196) { // UserUpdatePwd
				ModifyPasswordRequest modifyPasswordRequest = (ModifyPasswordRequest) response;

				resultCode = Integer.parseInt(modifyPasswordRequest.respCode);
				if (resultCode == 0) {
					NetMediator.getNetMediator().setProgressDialogMessage(getString(PluginLink.getStringupomp_lthj_changePasswordSuccess()));
					// The account layout is rebuilt and the details page opens; the progress
					// dialog shows the success text.
					showAccountPage();
					showRegisterMessagePage();
				} else {
					NetMediator.getNetMediator().setProgressDialogMessage(getString(PluginLink.getStringupomp_lthj_changePasswordLose())
									+ modifyPasswordRequest.respDesc
									+ ",错误码为" + resultCode);
				}
			} else if (response.msgType == 8197) { // UpdateMobileNumber
				UpdateMobileNumberRequest updateMobileNumberRequest = (UpdateMobileNumberRequest) response;
				if (updateMobileNumberRequest.respCode != null) {
					resultCode = Integer.parseInt(updateMobileNumberRequest.respCode);
					if (resultCode == 0) {
						// The new number is read before showAccountPage runs, because clearView
						// empties and nulls mobileNumEditText.
						AppState.getInstance().mobileNum.setLength(0);
						AppState.getInstance().mobileNum.append(mobileNumEditText.getText()
								.toString());
						NetMediator.getNetMediator().setProgressDialogMessage(getString(PluginLink.getStringupomp_lthj_changeMobileSuccess()));
						showAccountPage();
						showRegisterMessagePage();
					} else {
						NetMediator.getNetMediator().setProgressDialogMessage(getString(PluginLink.getStringupomp_lthj_changeMobileLose())
										+ updateMobileNumberRequest.respDesc
										+ ",错误码为" + resultCode);
					}
				}
			} else if (response.msgType == 8222) { // CheckUserExist
				UserExistRequest userExistRequest = (UserExistRequest) response;
				if (userExistRequest.respCode != null) {
					resultCode = Integer.parseInt(userExistRequest.respCode);
					if (resultCode == 0) {
						// isExist "0" and "1" select two different messages; any other value, null
						// included, shows the third.
						if ("0".equals(userExistRequest.getIsExist())) {
							NetMediator.getNetMediator().setProgressDialogMessage(getString(PluginLink.getStringupomp_lthj_checkUserSuccess()));
						} else if ("1".equals(userExistRequest.getIsExist())) {
							NetMediator.getNetMediator().setProgressDialogMessage(getString(PluginLink.getStringupomp_lthj_checkUserDuplication()));
						} else {
							NetMediator.getNetMediator().setProgressDialogMessage(getString(PluginLink.getStringupomp_lthj_checkUserNotFind()));
						}
					} else {
						NetMediator.getNetMediator().setProgressDialogMessage(getString(PluginLink.getStringupomp_lthj_checkUserLose())
										+ userExistRequest.respDesc + ",错误码为"
										+ resultCode);
					}
				}
			}

		} else {
			// 设置服务器响应错误提示
			NetMediator.getNetMediator().setProgressDialogMessage(getString(PluginLink.getStringupomp_lthj_server_respond_error()));

		}

	}

	/**
	 * Back opens UiUtil.showQuitDialog; any other key is also reported as unhandled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Neither this method nor onKeyUp calls super, so Activity's own back handling does not
		// run and UiUtil.showQuitDialog takes its place.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			UiUtil.showQuitDialog(this);
		}
		// false tells the framework the key event was not consumed.
		return false;
	}

	/**
	 * Returns false without calling super, so key-up events get no handling here.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * IndexActivity's title bar is shared, so the title, back button and pageId are restored from
	 * pageState when this activity comes back.
	 */
	@Override
	protected void onResume() {
		try {
			super.onResume();

			switch (this.pageState) {
			case 0:
				// State 0 sets no pageId, so the last value stays in IndexActivity.
				IndexActivity.instance.maintitle.setText(getString(PluginLink.getStringupomp_lthj_main_title_longin()));
				IndexActivity.instance.mainbackbutton.setVisibility(View.GONE);
				IndexActivity.instance.maintitle.setVisibility(View.VISIBLE);
				break;
			case 1:
				IndexActivity.instance.maintitle.setText(getString(PluginLink.getStringupomp_lthj_register_message()));
				IndexActivity.instance.mainbackbutton
						.setVisibility(View.VISIBLE);
				IndexActivity.instance.mainbackbutton.setText(getString(PluginLink.getStringupomp_lthj_exit_login()));
				IndexActivity.instance.pageId = 11;
				IndexActivity.instance.maintitle.setVisibility(View.GONE);
				break;
			case 2:
				IndexActivity.instance.maintitle.setText(getString(PluginLink.getStringupomp_lthj_change_password()));
				IndexActivity.instance.mainbackbutton.setVisibility(View.GONE);
				IndexActivity.instance.maintitle.setVisibility(View.VISIBLE);
				break;
			case 3:
				IndexActivity.instance.maintitle.setText(getString(PluginLink.getStringupomp_lthj_changeMobileNum()));
				IndexActivity.instance.mainbackbutton.setVisibility(View.GONE);
				IndexActivity.instance.maintitle.setVisibility(View.VISIBLE);
				break;
			case 4:
				IndexActivity.instance.maintitle.setText(getString(PluginLink.getStringupomp_lthj_password_reset()));
				IndexActivity.instance.mainbackbutton.setVisibility(View.GONE);
				IndexActivity.instance.maintitle.setVisibility(View.VISIBLE);
				break;
			case 5:
				IndexActivity.instance.maintitle.setText(getString(PluginLink.getStringupomp_lthj_password_reset()));
				IndexActivity.instance.mainbackbutton
						.setVisibility(View.VISIBLE);
				IndexActivity.instance.mainbackbutton.setText(getString(PluginLink.getStringupomp_lthj_back()));
				IndexActivity.instance.pageId = 12;
				IndexActivity.instance.maintitle.setVisibility(View.GONE);
				break;
			case 6:
				IndexActivity.instance.maintitle.setText(getString(PluginLink.getStringupomp_lthj_main_title_register()));
				IndexActivity.instance.mainbackbutton
						.setVisibility(View.VISIBLE);
				IndexActivity.instance.mainbackbutton.setText(getString(PluginLink.getStringupomp_lthj_exit_login()));
				IndexActivity.instance.pageId = 11;
				IndexActivity.instance.maintitle.setVisibility(View.GONE);
				break;
			}
		} catch (Exception e) {
			// Any exception from the title updates is printed and the resume goes on.
			e.printStackTrace();
		}
	}

	/**
	 * These static accessors let the helper listeners and handlers, which are built with this
	 * activity, reach its current fields; each returns whatever the field holds now, which may be
	 * null after clearView.
	 */
	public static String[] getSafeAskChoices(AccountManagerActivity mAccountManageActivity) {
		return mAccountManageActivity.safeAskChoices;
	}

	public static EditText getSafeAskEditText(AccountManagerActivity mAccountManageActivity) {
		return mAccountManageActivity.safeAskEditText;
	}

	public static EditText getLoginEditText(AccountManagerActivity mAccountManageActivity) {
		return mAccountManageActivity.loginEditText;
	}

	public static EditText getPasswordEditText(AccountManagerActivity mAccountManageActivity) {
		return mAccountManageActivity.passwordEditText;
	}

	public static EditText getPasswordRewriteEditText(AccountManagerActivity mAccountManageActivity) {
		return mAccountManageActivity.passwordRewriteEditText;
	}

	public static EditText getMobileNumEditText(AccountManagerActivity mAccountManageActivity) {
		return mAccountManageActivity.mobileNumEditText;
	}

	public static EditText getMobileMacEditText(AccountManagerActivity mAccountManageActivity) {
		return mAccountManageActivity.mobileMacEditText;
	}

	public static ProgressBar getMobileMacProgressBar(AccountManagerActivity mAccountManageActivity) {
		return mAccountManageActivity.mobileMacProgressBar;
	}

	public static EditText getEmailEditText(AccountManagerActivity mAccountManageActivity) {
		return mAccountManageActivity.emailEditText;
	}

	public static EditText getWelcomeWordEditText(AccountManagerActivity mAccountManageActivity) {
		return mAccountManageActivity.welcomeWordEditText;
	}

	public static Handler getResponseHandler(AccountManagerActivity mAccountManageActivity) {
		return mAccountManageActivity.responseHandler;
	}

	public static Button getMobileMacButton(AccountManagerActivity mAccountManageActivity) {
		return mAccountManageActivity.mobileMacButton;
	}

	public static Handler getRefreshHandler(AccountManagerActivity mAccountManageActivity) {
		return mAccountManageActivity.refreshHandler;
	}

	public static ImageView getCheckWordImage(AccountManagerActivity mAccountManageActivity) {
		return mAccountManageActivity.checkWordImage;
	}

	public static ProgressBar getLoginProgressBar(AccountManagerActivity mAccountManageActivity) {
		return mAccountManageActivity.loginProgressBar;
	}

	/**
	 * Field initializers run in textual order while the activity is constructed, so this handler
	 * is created after every field declared above it.
	 */
	private Handler responseHandler = new ResponseHandler(this);

	private Handler registerHandler = new RegisterHandler(this);
}
