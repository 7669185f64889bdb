/*
 * Maps resource names to the int ids that the Android build assigns in the generated R class.
 * There is one public static getter per resource, and each returns a single R field unchanged. A
 * getter's name joins "get", the resource kind (String, Layout, Id, Array, Drawable, Integer or
 * Style) and the resource name exactly as it stands. A caller therefore picks the kind by the
 * prefix and the resource by the suffix. The class holds no state and no getter calls another, so
 * calls may come in any order. The numbers are only keys: the text, layout, view or image comes
 * from passing them to the matching Resources, Context, Activity or View call.
 */
package com.unionpay.upomp.lthj.link;

import com.unionpay.upomp.lthj.R;

/**
 * Declares only static methods and no constructor, so Java supplies a public no-argument one. An
 * instance has no fields, and every getter is reached through the class name.
 */
public class PluginLink {
	/**
	 * A string resource id. Context.getString or Resources.getString turns it into text for the
	 * current locale. The id itself is the same whichever locale's translation the platform ends
	 * up loading.
	 */
	public static int getStringupomp_lthj_checkcode_error() {
		// Reads the R field directly. If the resource is renamed or deleted, this field changes or
		// disappears, and this class then fails to compile instead of failing at run time. The
		// method name must track the resource name character for character.
		return R.string.upomp_lthj_checkcode_error;
	}
	/**
	 * Worked trace: getStringupomp_lthj_pan_error() returns R.string.upomp_lthj_pan_error. Passing
	 * that int to Context.getString yields the message text, and passing it to
	 * Toast.makeText(context, id, duration) shows the same text without a separate lookup.
	 */
	public static int getStringupomp_lthj_pan_error() {
		return R.string.upomp_lthj_pan_error;
	}
	public static int getStringupomp_lthj_pin_error() {
		return R.string.upomp_lthj_pin_error;
	}
	public static int getStringupomp_lthj_cvn2_error() {
		return R.string.upomp_lthj_cvn2_error;
	}
	/**
	 * Each message getter returns an id, not text. Comparing a return value with a String, or
	 * concatenating it into one, uses the number rather than the message.
	 */
	public static int getStringupomp_lthj_month_empty() {
		return R.string.upomp_lthj_month_empty;
	}
	public static int getStringupomp_lthj_year_empty() {
		return R.string.upomp_lthj_year_empty;
	}
	public static int getStringupomp_lthj_welcome_empty() {
		return R.string.upomp_lthj_welcome_empty;
	}
	public static int getStringupomp_lthj_safeask_empty() {
		return R.string.upomp_lthj_safeask_empty;
	}
	public static int getStringupomp_lthj_safeanswer_empty() {
		return R.string.upomp_lthj_safeanswer_empty;
	}
	public static int getStringupomp_lthj_agreement_unchecked() {
		return R.string.upomp_lthj_agreement_unchecked;
	}
	public static int getStringupomp_lthj_smscode_error() {
		return R.string.upomp_lthj_smscode_error;
	}
	/**
	 * A layout resource id, the kind taken by Activity.setContentView or LayoutInflater.inflate.
	 * Nothing in this class ties a layout to the view ids it contains; that link lives only in the
	 * layout XML.
	 */
	public static int getLayoutupomp_lthj_bankcard_choose() {
		return R.layout.upomp_lthj_bankcard_choose;
	}
	/**
	 * A view id. findViewById returns null when the view hierarchy being searched has no view with
	 * this id. The layout that holds this view must therefore be inflated before the lookup.
	 */
	public static int getIdupomp_lthj_bankcard_listview() {
		return R.id.upomp_lthj_bankcard_listview;
	}
	/**
	 * String getters are not grouped by kind here. Error texts, titles and long protocol texts sit
	 * among layout and view getters, so a getter is found by its full name, not by its position.
	 */
	public static int getStringupomp_lthj_emailFormat_error() {
		return R.string.upomp_lthj_emailFormat_error;
	}
	public static int getStringupomp_lthj_welcomeWord_error() {
		return R.string.upomp_lthj_welcomeWord_error;
	}
	public static int getStringupomp_lthj_safeAsk_error() {
		return R.string.upomp_lthj_safeAsk_error;
	}
	public static int getStringupomp_lthj_passwordRewrite_error() {
		return R.string.upomp_lthj_passwordRewrite_error;
	}
	public static int getStringupomp_lthj_protocol_service_title() {
		return R.string.upomp_lthj_protocol_service_title;
	}
	/**
	 * The protocol texts are ordinary string resources. Their length has no effect on the id,
	 * which stays a single int whatever size the text is.
	 */
	public static int getStringupomp_lthj_protocol_service_text() {
		return R.string.upomp_lthj_protocol_service_text;
	}
	public static int getStringupomp_lthj_protocol_privacy_title() {
		return R.string.upomp_lthj_protocol_privacy_title;
	}
	public static int getStringupomp_lthj_protocol_privacy_text() {
		return R.string.upomp_lthj_protocol_privacy_text;
	}
	/**
	 * Used in the same way as the bank card choice layout above. A layout id passed to inflate
	 * must name a layout resource; an id of another kind is not checked here, because all of them
	 * are plain ints.
	 */
	public static int getLayoutupomp_lthj_bankcard_item() {
		return R.layout.upomp_lthj_bankcard_item;
	}
	/**
	 * All Id getters return ints of the same type as the String and Layout getters. The compiler
	 * cannot catch one kind passed where another is expected, so the getter's prefix is the only
	 * guide.
	 */
	public static int getIdupomp_lthj_bankmessage() {
		return R.id.upomp_lthj_bankmessage;
	}
	public static int getIdupomp_lthj_bankdefault() {
		return R.id.upomp_lthj_bankdefault;
	}
	/**
	 * An array resource id. The id does not say whether the XML declares a string-array, an
	 * integer-array or a typed array. The reading call, Resources.getStringArray, getIntArray or
	 * obtainTypedArray, must match how the resource is declared.
	 */
	public static int getArrayupomp_lthj_pay_types() {
		return R.array.upomp_lthj_pay_types;
	}
	/**
	 * Readers get entries in the order the array resource lists them. Any index a caller keeps
	 * into this array depends on that XML order, not on anything in this method.
	 */
	public static int getArrayupomp_lthj_safe_questions() {
		return R.array.upomp_lthj_safe_questions;
	}
	/**
	 * A drawable id, as read by Resources.getDrawable or set with ImageView.setImageResource. The
	 * id is the same for every screen density; the platform picks the density variant when it
	 * loads the image.
	 */
	public static int getDrawableupomp_lthj_account() {
		return R.drawable.upomp_lthj_account;
	}
	public static int getDrawableupomp_lthj_bank() {
		return R.drawable.upomp_lthj_bank;
	}
	public static int getDrawableupomp_lthj_exit() {
		return R.drawable.upomp_lthj_exit;
	}
	public static int getDrawableupomp_lthj_gray() {
		return R.drawable.upomp_lthj_gray;
	}
	public static int getDrawableupomp_lthj_trade() {
		return R.drawable.upomp_lthj_trade;
	}
	/**
	 * From here on, the view id getters run mostly in alphabetical order of resource name. No code
	 * depends on the order in which the methods are declared.
	 */
	public static int getIdupomp_lthj_accountcontent() {
		return R.id.upomp_lthj_accountcontent;
	}
	public static int getIdupomp_lthj_backBankInfo() {
		return R.id.upomp_lthj_backBankInfo;
	}
	public static int getIdupomp_lthj_bankListContentTextView() {
		return R.id.upomp_lthj_bankListContentTextView;
	}
	public static int getIdupomp_lthj_bankNewButton() {
		return R.id.upomp_lthj_bankNewButton;
	}
	public static int getIdupomp_lthj_bankNewListView() {
		return R.id.upomp_lthj_bankNewListView;
	}
	public static int getIdupomp_lthj_bindbankcard_back() {
		return R.id.upomp_lthj_bindbankcard_back;
	}
	public static int getIdupomp_lthj_bindbankcard_verify() {
		return R.id.upomp_lthj_bindbankcard_verify;
	}
	public static int getIdupomp_lthj_button_backlist() {
		return R.id.upomp_lthj_button_backlist;
	}
	public static int getIdupomp_lthj_button_cancel() {
		return R.id.upomp_lthj_button_cancel;
	}
	public static int getIdupomp_lthj_button_common_pay() {
		return R.id.upomp_lthj_button_common_pay;
	}
	public static int getIdupomp_lthj_button_leavesearch() {
		return R.id.upomp_lthj_button_leavesearch;
	}
	public static int getIdupomp_lthj_button_loginin() {
		return R.id.upomp_lthj_button_loginin;
	}
	public static int getIdupomp_lthj_button_ok() {
		return R.id.upomp_lthj_button_ok;
	}
	public static int getIdupomp_lthj_button_passwordloginin() {
		return R.id.upomp_lthj_button_passwordloginin;
	}
	public static int getIdupomp_lthj_button_quick_pay() {
		return R.id.upomp_lthj_button_quick_pay;
	}
	public static int getIdupomp_lthj_button_saveCard_pay() {
		return R.id.upomp_lthj_button_saveCard_pay;
	}
	public static int getIdupomp_lthj_button_titlechangephonenum() {
		return R.id.upomp_lthj_button_titlechangephonenum;
	}
	public static int getIdupomp_lthj_button_titlechangpassword() {
		return R.id.upomp_lthj_button_titlechangpassword;
	}
	public static int getIdupomp_lthj_button_titleregistermessage() {
		return R.id.upomp_lthj_button_titleregistermessage;
	}
	public static int getIdupomp_lthj_cardRadioGroup() {
		return R.id.upomp_lthj_cardRadioGroup;
	}
	public static int getIdupomp_lthj_cardUseTableRow() {
		return R.id.upomp_lthj_cardUseTableRow;
	}
	public static int getIdupomp_lthj_carkUseDateTip() {
		return R.id.upomp_lthj_carkUseDateTip;
	}
	public static int getIdupomp_lthj_changepassword_button() {
		return R.id.upomp_lthj_changepassword_button;
	}
	public static int getIdupomp_lthj_changephonenum_button() {
		return R.id.upomp_lthj_changephonenum_button;
	}
	public static int getIdupomp_lthj_checkBox_agreedeal() {
		return R.id.upomp_lthj_checkBox_agreedeal;
	}
	public static int getIdupomp_lthj_cnv2EditText() {
		return R.id.upomp_lthj_cnv2EditText;
	}
	public static int getIdupomp_lthj_cnv2TableRow() {
		return R.id.upomp_lthj_cnv2TableRow;
	}
	public static int getIdupomp_lthj_commonTip() {
		return R.id.upomp_lthj_commonTip;
	}
	/**
	 * RadioGroup.getCheckedRadioButtonId reports the checked child by its view id, or -1 when none
	 * is checked. Values from getters such as this one and the debit card id below are what such a
	 * result is compared against.
	 */
	public static int getIdupomp_lthj_creditcardRadio() {
		return R.id.upomp_lthj_creditcardRadio;
	}
	public static int getIdupomp_lthj_cvn2Tip() {
		return R.id.upomp_lthj_cvn2Tip;
	}
	public static int getIdupomp_lthj_cvn2line() {
		return R.id.upomp_lthj_cvn2line;
	}
	public static int getIdupomp_lthj_debitcardRadio() {
		return R.id.upomp_lthj_debitcardRadio;
	}
	public static int getIdupomp_lthj_defaultBankTextView() {
		return R.id.upomp_lthj_defaultBankTextView;
	}
	public static int getIdupomp_lthj_edit_safe_answer() {
		return R.id.upomp_lthj_edit_safe_answer;
	}
	public static int getIdupomp_lthj_email_edittext() {
		return R.id.upomp_lthj_email_edittext;
	}
	public static int getIdupomp_lthj_email_textview() {
		return R.id.upomp_lthj_email_textview;
	}
	public static int getIdupomp_lthj_imgview_checkword() {
		return R.id.upomp_lthj_imgview_checkword;
	}
	public static int getIdupomp_lthj_isdefault_CheckBox() {
		return R.id.upomp_lthj_isdefault_CheckBox;
	}
	public static int getIdupomp_lthj_leavesearchBtn() {
		return R.id.upomp_lthj_leavesearchBtn;
	}
	public static int getIdupomp_lthj_leavesearchResultBtn() {
		return R.id.upomp_lthj_leavesearchResultBtn;
	}
	public static int getIdupomp_lthj_loginName_textview() {
		return R.id.upomp_lthj_loginName_textview;
	}
	public static int getIdupomp_lthj_login_edittext() {
		return R.id.upomp_lthj_login_edittext;
	}
	public static int getIdupomp_lthj_logincontent() {
		return R.id.upomp_lthj_logincontent;
	}
	/**
	 * A view id for a container or control, like the other Id getters. The view's class, for
	 * example RadioGroup or TextView, is fixed by the layout XML, and a cast after findViewById
	 * must agree with it.
	 */
	public static int getIdupomp_lthj_main_radio() {
		return R.id.upomp_lthj_main_radio;
	}
	public static int getIdupomp_lthj_mainbackbutton() {
		return R.id.upomp_lthj_mainbackbutton;
	}
	public static int getIdupomp_lthj_maintitle() {
		return R.id.upomp_lthj_maintitle;
	}
	public static int getIdupomp_lthj_merchantName() {
		return R.id.upomp_lthj_merchantName;
	}
	public static int getIdupomp_lthj_merchantOrderId() {
		return R.id.upomp_lthj_merchantOrderId;
	}
	public static int getIdupomp_lthj_mobileMacButton() {
		return R.id.upomp_lthj_mobileMacButton;
	}
	public static int getIdupomp_lthj_mobileMacEditText() {
		return R.id.upomp_lthj_mobileMacEditText;
	}
	public static int getIdupomp_lthj_mobileNumEditText() {
		return R.id.upomp_lthj_mobileNumEditText;
	}
	public static int getIdupomp_lthj_monthEditText() {
		return R.id.upomp_lthj_monthEditText;
	}
	public static int getIdupomp_lthj_monthWheelView() {
		return R.id.upomp_lthj_monthWheelView;
	}
	public static int getIdupomp_lthj_newphonenum_edittext() {
		return R.id.upomp_lthj_newphonenum_edittext;
	}
	public static int getIdupomp_lthj_nextButton() {
		return R.id.upomp_lthj_nextButton;
	}
	public static int getIdupomp_lthj_oldpassword_edittext() {
		return R.id.upomp_lthj_oldpassword_edittext;
	}
	public static int getIdupomp_lthj_oldphonenum_edittext() {
		return R.id.upomp_lthj_oldphonenum_edittext;
	}
	public static int getIdupomp_lthj_orderTime() {
		return R.id.upomp_lthj_orderTime;
	}
	public static int getIdupomp_lthj_otherBankButton() {
		return R.id.upomp_lthj_otherBankButton;
	}
	public static int getIdupomp_lthj_panBankSpinner() {
		return R.id.upomp_lthj_panBankSpinner;
	}
	public static int getIdupomp_lthj_panNumEditText() {
		return R.id.upomp_lthj_panNumEditText;
	}
	public static int getIdupomp_lthj_panPinEditText() {
		return R.id.upomp_lthj_panPinEditText;
	}
	public static int getIdupomp_lthj_pan_textview() {
		return R.id.upomp_lthj_pan_textview;
	}
	public static int getIdupomp_lthj_password_edittext() {
		return R.id.upomp_lthj_password_edittext;
	}
	public static int getIdupomp_lthj_password_edittext_rewrite() {
		return R.id.upomp_lthj_password_edittext_rewrite;
	}
	public static int getIdupomp_lthj_pay_content() {
		return R.id.upomp_lthj_pay_content;
	}
	public static int getIdupomp_lthj_pay_money_tv() {
		return R.id.upomp_lthj_pay_money_tv;
	}
	public static int getIdupomp_lthj_payinfo() {
		return R.id.upomp_lthj_payinfo;
	}
	public static int getIdupomp_lthj_payinfotitle() {
		return R.id.upomp_lthj_payinfotitle;
	}
	public static int getIdupomp_lthj_payresult() {
		return R.id.upomp_lthj_payresult;
	}
	public static int getIdupomp_lthj_phonenum_textview() {
		return R.id.upomp_lthj_phonenum_textview;
	}
	public static int getIdupomp_lthj_pinTableRow() {
		return R.id.upomp_lthj_pinTableRow;
	}
	public static int getIdupomp_lthj_progress() {
		return R.id.upomp_lthj_progress;
	}
	public static int getIdupomp_lthj_progressMobileMac() {
		return R.id.upomp_lthj_progressMobileMac;
	}
	/**
	 * The numbered radio button ids are four separate R fields with separate values. Their values
	 * need not be consecutive, so code must call each getter rather than add 1 to button0's id to
	 * reach button1.
	 */
	public static int getIdupomp_lthj_radio_button0() {
		return R.id.upomp_lthj_radio_button0;
	}
	public static int getIdupomp_lthj_radio_button1() {
		return R.id.upomp_lthj_radio_button1;
	}
	public static int getIdupomp_lthj_radio_button2() {
		return R.id.upomp_lthj_radio_button2;
	}
	public static int getIdupomp_lthj_radio_button3() {
		return R.id.upomp_lthj_radio_button3;
	}
	public static int getIdupomp_lthj_refreshBtn() {
		return R.id.upomp_lthj_refreshBtn;
	}
	public static int getIdupomp_lthj_register_button() {
		return R.id.upomp_lthj_register_button;
	}
	public static int getIdupomp_lthj_register_name_textview() {
		return R.id.upomp_lthj_register_name_textview;
	}
	public static int getIdupomp_lthj_removebindBtn() {
		return R.id.upomp_lthj_removebindBtn;
	}
	public static int getIdupomp_lthj_resetpassword_button() {
		return R.id.upomp_lthj_resetpassword_button;
	}
	public static int getIdupomp_lthj_setthiscarddefaultBtn() {
		return R.id.upomp_lthj_setthiscarddefaultBtn;
	}
	public static int getIdupomp_lthj_spinner_askbutton() {
		return R.id.upomp_lthj_spinner_askbutton;
	}
	public static int getIdupomp_lthj_spinner_askedittext() {
		return R.id.upomp_lthj_spinner_askedittext;
	}
	public static int getIdupomp_lthj_textView_finddeal() {
		return R.id.upomp_lthj_textView_finddeal;
	}
	public static int getIdupomp_lthj_textview01() {
		return R.id.upomp_lthj_textview01;
	}
	public static int getIdupomp_lthj_textview02() {
		return R.id.upomp_lthj_textview02;
	}
	public static int getIdupomp_lthj_textview_dialogcontent() {
		return R.id.upomp_lthj_textview_dialogcontent;
	}
	public static int getIdupomp_lthj_textview_dialogtitle() {
		return R.id.upomp_lthj_textview_dialogtitle;
	}
	public static int getIdupomp_lthj_textview_forgetpassword() {
		return R.id.upomp_lthj_textview_forgetpassword;
	}
	public static int getIdupomp_lthj_textview_pro() {
		return R.id.upomp_lthj_textview_pro;
	}
	public static int getIdupomp_lthj_textview_safe_ask_message() {
		return R.id.upomp_lthj_textview_safe_ask_message;
	}
	public static int getIdupomp_lthj_titleregister() {
		return R.id.upomp_lthj_titleregister;
	}
	public static int getIdupomp_lthj_trade_info_textview() {
		return R.id.upomp_lthj_trade_info_textview;
	}
	public static int getIdupomp_lthj_user_repeat_textview() {
		return R.id.upomp_lthj_user_repeat_textview;
	}
	public static int getIdupomp_lthj_validateCodeEditText() {
		return R.id.upomp_lthj_validateCodeEditText;
	}
	public static int getIdupomp_lthj_wecome_textview() {
		return R.id.upomp_lthj_wecome_textview;
	}
	public static int getIdupomp_lthj_welcome_word_edittext() {
		return R.id.upomp_lthj_welcome_word_edittext;
	}
	/**
	 * The year and month each have two getters, one for an edit text id and one for a wheel view
	 * id. They are distinct views with distinct ids, and finding one does not find the other.
	 */
	public static int getIdupomp_lthj_yearEditText() {
		return R.id.upomp_lthj_yearEditText;
	}
	public static int getIdupomp_lthj_yearWheelView() {
		return R.id.upomp_lthj_yearWheelView;
	}
	/**
	 * Returns the resource id of the integer, not the integer itself. The limit comes from
	 * Resources.getInteger(getIntegerupomp_lthj_card_limit()); comparing a card count against this
	 * return value would compare it against an id.
	 */
	public static int getIntegerupomp_lthj_card_limit() {
		return R.integer.upomp_lthj_card_limit;
	}
	/**
	 * The block of Layout getters follows. Each id may be inflated any number of times, and each
	 * inflation yields a fresh set of views whose ids repeat across those copies.
	 */
	public static int getLayoutupomp_lthj_account() {
		return R.layout.upomp_lthj_account;
	}
	public static int getLayoutupomp_lthj_bankinfo() {
		return R.layout.upomp_lthj_bankinfo;
	}
	public static int getLayoutupomp_lthj_bankleftsearch() {
		return R.layout.upomp_lthj_bankleftsearch;
	}
	public static int getLayoutupomp_lthj_bankleftsearchresult() {
		return R.layout.upomp_lthj_bankleftsearchresult;
	}
	public static int getLayoutupomp_lthj_bankmanagernew() {
		return R.layout.upomp_lthj_bankmanagernew;
	}
	public static int getLayoutupomp_lthj_beforelogin() {
		return R.layout.upomp_lthj_beforelogin;
	}
	public static int getLayoutupomp_lthj_bind_fail() {
		return R.layout.upomp_lthj_bind_fail;
	}
	public static int getLayoutupomp_lthj_bind_success() {
		return R.layout.upomp_lthj_bind_success;
	}
	public static int getLayoutupomp_lthj_bindbankcard() {
		return R.layout.upomp_lthj_bindbankcard;
	}
	public static int getLayoutupomp_lthj_card_pay() {
		return R.layout.upomp_lthj_card_pay;
	}
	public static int getLayoutupomp_lthj_cardinfo_tip() {
		return R.layout.upomp_lthj_cardinfo_tip;
	}
	public static int getLayoutupomp_lthj_changepassword() {
		return R.layout.upomp_lthj_changepassword;
	}
	public static int getLayoutupomp_lthj_changephonenum() {
		return R.layout.upomp_lthj_changephonenum;
	}
	public static int getLayoutupomp_lthj_common_pay() {
		return R.layout.upomp_lthj_common_pay;
	}
	public static int getLayoutupomp_lthj_common_pay_confirm() {
		return R.layout.upomp_lthj_common_pay_confirm;
	}
	/**
	 * The progress layouts with one and two buttons are separate resources. Choosing between them
	 * is left entirely to the caller.
	 */
	public static int getLayoutupomp_lthj_common_progressonebtn() {
		return R.layout.upomp_lthj_common_progressonebtn;
	}
	public static int getLayoutupomp_lthj_common_progresstwobtn() {
		return R.layout.upomp_lthj_common_progresstwobtn;
	}
	public static int getLayoutupomp_lthj_dialogtextview() {
		return R.layout.upomp_lthj_dialogtextview;
	}
	public static int getLayoutupomp_lthj_login() {
		return R.layout.upomp_lthj_login;
	}
	public static int getLayoutupomp_lthj_main_pay() {
		return R.layout.upomp_lthj_main_pay;
	}
	public static int getLayoutupomp_lthj_mobilenum_tip() {
		return R.layout.upomp_lthj_mobilenum_tip;
	}
	public static int getLayoutupomp_lthj_myspinner() {
		return R.layout.upomp_lthj_myspinner;
	}
	public static int getLayoutupomp_lthj_passwordloginin() {
		return R.layout.upomp_lthj_passwordloginin;
	}
	public static int getLayoutupomp_lthj_passwordreset() {
		return R.layout.upomp_lthj_passwordreset;
	}
	public static int getLayoutupomp_lthj_pay_index() {
		return R.layout.upomp_lthj_pay_index;
	}
	public static int getLayoutupomp_lthj_protocol_info() {
		return R.layout.upomp_lthj_protocol_info;
	}
	public static int getLayoutupomp_lthj_quick_pay_confirm() {
		return R.layout.upomp_lthj_quick_pay_confirm;
	}
	public static int getLayoutupomp_lthj_quick_pay_login() {
		return R.layout.upomp_lthj_quick_pay_login;
	}
	public static int getLayoutupomp_lthj_quick_pay_nocard() {
		return R.layout.upomp_lthj_quick_pay_nocard;
	}
	public static int getLayoutupomp_lthj_quick_pay_nocard_confirm() {
		return R.layout.upomp_lthj_quick_pay_nocard_confirm;
	}
	public static int getLayoutupomp_lthj_register() {
		return R.layout.upomp_lthj_register;
	}
	public static int getLayoutupomp_lthj_registermessage() {
		return R.layout.upomp_lthj_registermessage;
	}
	public static int getLayoutupomp_lthj_time_layout() {
		return R.layout.upomp_lthj_time_layout;
	}
	public static int getLayoutupomp_lthj_trade_main() {
		return R.layout.upomp_lthj_trade_main;
	}
	public static int getLayoutupomp_lthj_trade_result() {
		return R.layout.upomp_lthj_trade_result;
	}
	public static int getLayoutupomp_lthj_userprotocal() {
		return R.layout.upomp_lthj_userprotocal;
	}
	/**
	 * The String getters resume here. Many come in pairs by name, such as addpansuccess and
	 * addpanlose, or changeMobileSuccess and changeMobileLose. Each is a separate resource with
	 * its own id, and this class does not choose between them.
	 */
	public static int getStringupomp_lthj_BindPanGetmost_prompt() {
		return R.string.upomp_lthj_BindPanGetmost_prompt;
	}
	public static int getStringupomp_lthj_RetrievePasswordLose() {
		return R.string.upomp_lthj_RetrievePasswordLose;
	}
	public static int getStringupomp_lthj_RetrievePasswordSuccess() {
		return R.string.upomp_lthj_RetrievePasswordSuccess;
	}
	public static int getStringupomp_lthj_addpanlose() {
		return R.string.upomp_lthj_addpanlose;
	}
	public static int getStringupomp_lthj_addpansuccess() {
		return R.string.upomp_lthj_addpansuccess;
	}
	public static int getStringupomp_lthj_app_quitNotice_msg() {
		return R.string.upomp_lthj_app_quitNotice_msg;
	}
	public static int getStringupomp_lthj_back() {
		return R.string.upomp_lthj_back;
	}
	public static int getStringupomp_lthj_back_login() {
		return R.string.upomp_lthj_back_login;
	}
	/**
	 * A string that names a value rather than stating a whole message. Any number shown with it is
	 * supplied by the caller; this getter returns only the id of the fixed text.
	 */
	public static int getStringupomp_lthj_balance_is() {
		return R.string.upomp_lthj_balance_is;
	}
	public static int getStringupomp_lthj_balance_query_lose() {
		return R.string.upomp_lthj_balance_query_lose;
	}
	public static int getStringupomp_lthj_balance_query_success() {
		return R.string.upomp_lthj_balance_query_success;
	}
	public static int getStringupomp_lthj_bankcardnum() {
		return R.string.upomp_lthj_bankcardnum;
	}
	public static int getStringupomp_lthj_bankcardpassword() {
		return R.string.upomp_lthj_bankcardpassword;
	}
	public static int getStringupomp_lthj_bindMobileNum_lengthempty() {
		return R.string.upomp_lthj_bindMobileNum_lengthempty;
	}
	public static int getStringupomp_lthj_bindbankcard() {
		return R.string.upomp_lthj_bindbankcard;
	}
	public static int getStringupomp_lthj_changeMobileLose() {
		return R.string.upomp_lthj_changeMobileLose;
	}
	public static int getStringupomp_lthj_changeMobileNum() {
		return R.string.upomp_lthj_changeMobileNum;
	}
	public static int getStringupomp_lthj_changeMobileSuccess() {
		return R.string.upomp_lthj_changeMobileSuccess;
	}
	public static int getStringupomp_lthj_changePasswordLose() {
		return R.string.upomp_lthj_changePasswordLose;
	}
	public static int getStringupomp_lthj_changePasswordSuccess() {
		return R.string.upomp_lthj_changePasswordSuccess;
	}
	public static int getStringupomp_lthj_change_password() {
		return R.string.upomp_lthj_change_password;
	}
	public static int getStringupomp_lthj_changephonenum() {
		return R.string.upomp_lthj_changephonenum;
	}
	public static int getStringupomp_lthj_checkUserDuplication() {
		return R.string.upomp_lthj_checkUserDuplication;
	}
	public static int getStringupomp_lthj_checkUserLose() {
		return R.string.upomp_lthj_checkUserLose;
	}
	public static int getStringupomp_lthj_checkUserNotFind() {
		return R.string.upomp_lthj_checkUserNotFind;
	}
	public static int getStringupomp_lthj_checkUserSuccess() {
		return R.string.upomp_lthj_checkUserSuccess;
	}
	public static int getStringupomp_lthj_close() {
		return R.string.upomp_lthj_close;
	}
	public static int getStringupomp_lthj_cnv2() {
		return R.string.upomp_lthj_cnv2;
	}
	public static int getStringupomp_lthj_common_pay_title() {
		return R.string.upomp_lthj_common_pay_title;
	}
	public static int getStringupomp_lthj_creditcard() {
		return R.string.upomp_lthj_creditcard;
	}
	public static int getStringupomp_lthj_custom_answer_item() {
		return R.string.upomp_lthj_custom_answer_item;
	}
	public static int getStringupomp_lthj_debitcard() {
		return R.string.upomp_lthj_debitcard;
	}
	public static int getStringupomp_lthj_defaultPan() {
		return R.string.upomp_lthj_defaultPan;
	}
	public static int getStringupomp_lthj_defaultcardchange() {
		return R.string.upomp_lthj_defaultcardchange;
	}
	public static int getStringupomp_lthj_exit_login() {
		return R.string.upomp_lthj_exit_login;
	}
	public static int getStringupomp_lthj_find() {
		return R.string.upomp_lthj_find;
	}
	public static int getStringupomp_lthj_getMaclose() {
		return R.string.upomp_lthj_getMaclose;
	}
	public static int getStringupomp_lthj_getSafeQuestionlose() {
		return R.string.upomp_lthj_getSafeQuestionlose;
	}
	public static int getStringupomp_lthj_leavesearch() {
		return R.string.upomp_lthj_leavesearch;
	}
	public static int getStringupomp_lthj_loginsuccess_nopan() {
		return R.string.upomp_lthj_loginsuccess_nopan;
	}
	public static int getStringupomp_lthj_losereason() {
		return R.string.upomp_lthj_losereason;
	}
	public static int getStringupomp_lthj_main_bankManage() {
		return R.string.upomp_lthj_main_bankManage;
	}
	public static int getStringupomp_lthj_main_title_longin() {
		return R.string.upomp_lthj_main_title_longin;
	}
	public static int getStringupomp_lthj_main_title_register() {
		return R.string.upomp_lthj_main_title_register;
	}
	public static int getStringupomp_lthj_main_tradeManage() {
		return R.string.upomp_lthj_main_tradeManage;
	}
	public static int getStringupomp_lthj_main_userManage() {
		return R.string.upomp_lthj_main_userManage;
	}
	public static int getStringupomp_lthj_menu_exitPay() {
		return R.string.upomp_lthj_menu_exitPay;
	}
	public static int getStringupomp_lthj_message_checknum() {
		return R.string.upomp_lthj_message_checknum;
	}
	public static int getStringupomp_lthj_mobileMacError_Length_prompt() {
		return R.string.upomp_lthj_mobileMacError_Length_prompt;
	}
	public static int getStringupomp_lthj_mobileNum() {
		return R.string.upomp_lthj_mobileNum;
	}
	public static int getStringupomp_lthj_new_password() {
		return R.string.upomp_lthj_new_password;
	}
	public static int getStringupomp_lthj_newphonenum() {
		return R.string.upomp_lthj_newphonenum;
	}
	public static int getStringupomp_lthj_old_password() {
		return R.string.upomp_lthj_old_password;
	}
	public static int getStringupomp_lthj_oldpan_is() {
		return R.string.upomp_lthj_oldpan_is;
	}
	public static int getStringupomp_lthj_oldphonenum() {
		return R.string.upomp_lthj_oldphonenum;
	}
	public static int getStringupomp_lthj_pan_empty() {
		return R.string.upomp_lthj_pan_empty;
	}
	public static int getStringupomp_lthj_pan_isdefault() {
		return R.string.upomp_lthj_pan_isdefault;
	}
	public static int getStringupomp_lthj_pan_type_same() {
		return R.string.upomp_lthj_pan_type_same;
	}
	public static int getStringupomp_lthj_panlist_empty() {
		return R.string.upomp_lthj_panlist_empty;
	}
	public static int getStringupomp_lthj_password_reset() {
		return R.string.upomp_lthj_password_reset;
	}
	public static int getStringupomp_lthj_pay() {
		return R.string.upomp_lthj_pay;
	}
	public static int getStringupomp_lthj_paylose() {
		return R.string.upomp_lthj_paylose;
	}
	public static int getStringupomp_lthj_paysuccess() {
		return R.string.upomp_lthj_paysuccess;
	}
	public static int getStringupomp_lthj_phone_num() {
		return R.string.upomp_lthj_phone_num;
	}
	public static int getStringupomp_lthj_quick_pay_title() {
		return R.string.upomp_lthj_quick_pay_title;
	}
	public static int getStringupomp_lthj_recheck_password() {
		return R.string.upomp_lthj_recheck_password;
	}
	public static int getStringupomp_lthj_registerLose() {
		return R.string.upomp_lthj_registerLose;
	}
	public static int getStringupomp_lthj_registerSuccess() {
		return R.string.upomp_lthj_registerSuccess;
	}
	public static int getStringupomp_lthj_register_message() {
		return R.string.upomp_lthj_register_message;
	}
	public static int getStringupomp_lthj_register_password() {
		return R.string.upomp_lthj_register_password;
	}
	public static int getStringupomp_lthj_removeBindPan() {
		return R.string.upomp_lthj_removeBindPan;
	}
	public static int getStringupomp_lthj_removePan_lose() {
		return R.string.upomp_lthj_removePan_lose;
	}
	public static int getStringupomp_lthj_removePan_success() {
		return R.string.upomp_lthj_removePan_success;
	}
	public static int getStringupomp_lthj_removebind() {
		return R.string.upomp_lthj_removebind;
	}
	public static int getStringupomp_lthj_safe_ask() {
		return R.string.upomp_lthj_safe_ask;
	}
	public static int getStringupomp_lthj_saveCard_pay_title() {
		return R.string.upomp_lthj_saveCard_pay_title;
	}
	public static int getStringupomp_lthj_savecard_pan() {
		return R.string.upomp_lthj_savecard_pan;
	}
	public static int getStringupomp_lthj_savecard_pin() {
		return R.string.upomp_lthj_savecard_pin;
	}
	public static int getStringupomp_lthj_selectPan() {
		return R.string.upomp_lthj_selectPan;
	}
	public static int getStringupomp_lthj_selectSaveCardType() {
		return R.string.upomp_lthj_selectSaveCardType;
	}
	public static int getStringupomp_lthj_sendMessageLose() {
		return R.string.upomp_lthj_sendMessageLose;
	}
	public static int getStringupomp_lthj_sendMessageSuccess() {
		return R.string.upomp_lthj_sendMessageSuccess;
	}
	/**
	 * One string id among the result messages. The getter does no lookup of response codes;
	 * mapping a response to a message id happens outside this class.
	 */
	public static int getStringupomp_lthj_server_respond_error() {
		return R.string.upomp_lthj_server_respond_error;
	}
	public static int getStringupomp_lthj_setDefaultPan_success() {
		return R.string.upomp_lthj_setDefaultPan_success;
	}
	public static int getStringupomp_lthj_setDefaultPan_lose() {
		return R.string.upomp_lthj_setDefaultPan_lose;
	}
	public static int getStringupomp_lthj_setdefaultpan() {
		return R.string.upomp_lthj_setdefaultpan;
	}
	public static int getStringupomp_lthj_str_no() {
		return R.string.upomp_lthj_str_no;
	}
	public static int getStringupomp_lthj_str_ok() {
		return R.string.upomp_lthj_str_ok;
	}
	public static int getStringupomp_lthj_trade2_prompt() {
		return R.string.upomp_lthj_trade2_prompt;
	}
	public static int getStringupomp_lthj_trade_result() {
		return R.string.upomp_lthj_trade_result;
	}
	public static int getStringupomp_lthj_trade_title() {
		return R.string.upomp_lthj_trade_title;
	}
	public static int getStringupomp_lthj_transaction() {
		return R.string.upomp_lthj_transaction;
	}
	public static int getStringupomp_lthj_validateChars_Format_prompt() {
		return R.string.upomp_lthj_validateChars_Format_prompt;
	}
	public static int getStringupomp_lthj_validateChars_Format_prompt2() {
		return R.string.upomp_lthj_validateChars_Format_prompt2;
	}
	public static int getStringupomp_lthj_validateNewMobileNum_Empty_prompt() {
		return R.string.upomp_lthj_validateNewMobileNum_Empty_prompt;
	}
	public static int getStringupomp_lthj_validateNum_Length_prompt() {
		return R.string.upomp_lthj_validateNum_Length_prompt;
	}
	public static int getStringupomp_lthj_validateOldMobileNum_Empty_prompt() {
		return R.string.upomp_lthj_validateOldMobileNum_Empty_prompt;
	}
	public static int getStringupomp_lthj_validatePassword_complex_prompt_kind() {
		return R.string.upomp_lthj_validatePassword_complex_prompt_kind;
	}
	public static int getStringupomp_lthj_verify() {
		return R.string.upomp_lthj_verify;
	}
	public static int getStringupomp_lthj_verify_new_password() {
		return R.string.upomp_lthj_verify_new_password;
	}
	/**
	 * Declared under R.string, so reading it through getString gives text, not a color int,
	 * whatever the name suggests.
	 */
	public static int getStringupomp_lthj_wecome_color() {
		return R.string.upomp_lthj_wecome_color;
	}
	public static int getStringupomp_lthj_wecome_fix() {
		return R.string.upomp_lthj_wecome_fix;
	}
	public static int getStringupomp_lthj_welcome_word() {
		return R.string.upomp_lthj_welcome_word;
	}
	/**
	 * A style resource id, the kind of value the Dialog(Context, int) constructor takes as its
	 * theme. The look it gives comes from the style XML.
	 */
	public static int getStyleupomp_lthj_keyboard_dialog() {
		return R.style.upomp_lthj_keyboard_dialog;
	}
	/**
	 * A second dialog style with its own id. Passing the wrong style id still compiles and only
	 * changes how the dialog looks.
	 */
	public static int getStyleupomp_lthj_other_bankcard_dialog() {
		return R.style.upomp_lthj_other_bankcard_dialog;
	}
}
