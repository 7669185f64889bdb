/*
 * Runs the payment plugin's bank-card management screens: the list of bound cards, one card's
 * detail view, a balance enquiry and the form that binds a new card. Every screen is built by
 * swapping the content view of this one activity, and clearView drops the previous screen's widget
 * references before each swap. Requests go through NetMediator with this activity as the listener,
 * and responseCallBack sorts replies by message type: 8207 rebuilds the card list, 8203, 8204 and
 * 8206 report bind, set-default and delete results, 8213 shows a balance and 8200 stores an SMS
 * code and starts a timer. The tapped row index, selectedIndex, is the shared key that the detail,
 * enquiry, default and delete steps read from cards, so a list reply must have filled cards before
 * any of them runs. Static accessors let listener classes in another package reach the private
 * widgets and request methods.
 */
package com.unionpay.upomp.lthj.plugin.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.SimpleAdapter;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.model.GetBundleBankCardList;
import com.unionpay.upomp.lthj.plugin.model.HeadData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import unnamed.SmsSendResponse;
import unnamed.PanTextWatcher;
import unnamed.PanBindMessage;
import unnamed.RemoveBindNoListener;
import unnamed.DefaultChangeVerifyListener;
import unnamed.RemoveBindNoListener2;
import unnamed.RemoveBindVerifyListener;
import unnamed.CardResponse;
import unnamed.MacFocusListener2;
import unnamed.DefaultPanDialogListener;
import unnamed.SendMacClickListener;
import unnamed.RemoveCancelListener;
import unnamed.RemoveOkListener;
import unnamed.BaseResponse;
import unnamed.TouchFocusListener;
import unnamed.DefaultPanSetMessage;
import unnamed.AppConstants;
import unnamed.AppState;
import unnamed.InputValidator;
import unnamed.PanRemoveOkListener;
import unnamed.RefreshTimerTask2;
import unnamed.UiHandler2;
import unnamed.PanDeleteMessage;
import unnamed.SetDefaultVerifyListener;
import unnamed.SetDefaultNoListener;
import unnamed.BindSuccessFindListener;
import unnamed.BindSuccessPayListener;
import unnamed.SetDefaultPanListener;
import unnamed.CardDateTouchListener;
import unnamed.UiUtil;
import unnamed.CipherHolder;
import unnamed.QueryRequest;

/**
 * The activity registers itself as the click, item, selection and radio-group listener of its own
 * widgets, and as the UIResponseListener that NetMediator calls back with replies or error text.
 */
public class BankManagerActivity extends Activity implements OnClickListener,
		OnItemClickListener, OnItemSelectedListener,OnCheckedChangeListener, UIResponseListener {

	/**
	 * Starts at 60 and is public; no code in this class changes or reads it.
	 */
	public int countdown = 60;

	/**
	 * Holds the most recently created instance, set in onCreate, so code outside the activity can
	 * reach it.
	 */
	public static BankManagerActivity instance;
/**
 * 重写Activity的生命周期方法
 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Published before showBankList runs, so anything that reads instance during the first
		// list request already sees this activity.
		instance = this;

		// The skipSetup flag is one-shot: it is cleared here, so only this creation skips building
		// the list and sending the bind-list request.
		if (AppState.getInstance().skipSetup) {
			AppState.getInstance().skipSetup = false;
		} else {
			showBankList();
		}
	}

	@Override
	protected void onResume() {
		
		// The body touches IndexActivity.instance and its widgets; any exception, including a null
		// instance, is printed and swallowed, so the title update is best effort and never stops
		// the resume.
		try{
			super.onResume();
			IndexActivity.instance.maintitle.setText(getString(PluginLink.getStringupomp_lthj_main_bankManage()));
			IndexActivity.instance.mainbackbutton.setVisibility(View.GONE);
			IndexActivity.instance.maintitle.setVisibility(View.VISIBLE);
			
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Empties and drops the widgets and lists of the screen being left. It leaves cards,
	 * selectedIndex, defaultIndex, macEdit, cardTypeGroup and the CipherHolder fields alone, so
	 * code that runs after a screen swap can still read the chosen card.
	 */
	public void clearView() {

		if (cardItems != null) {
			// cardItems is only cleared here, not set to null; showBankList gives it a new list
			// right after calling this method.
			cardItems.clear();
		}

		if (listView != null) {
			listView.setAdapter(null);
		}
		listView = null;

		adapter = null;

		if (panEdit != null) {
			panEdit.setText("");
		}
		panEdit = null;

		if (pinEdit != null) {
			pinEdit.setText("");
		}
		pinEdit = null;
		if (mobileEdit != null) {
			mobileEdit.setText("");
		}
		mobileEdit = null;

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

		if (pendingItems != null) {
			pendingItems.clear();
		}
		pendingItems = null;

		if (secondaryItems != null) {
			secondaryItems.clear();
		}
		secondaryItems = null;

		if (extraItems != null) {
			extraItems.clear();
		}
		extraItems = null;

		// Only asks the VM to collect the dropped views; nothing depends on it running.
		System.gc();
	}

	private void showBankList() {
		// Runs first so the old screen's text fields are blanked and released before the list
		// layout replaces them.
		clearView();

		// A fresh list must exist before the 8207 reply arrives, because that reply adds one row
		// map per card to cardItems without a null check.
		cardItems = new ArrayList();

		this.setContentView(PluginLink.getLayoutupomp_lthj_bankmanagernew());
		adapter = new MyAdapter(BankManagerActivity.this,BankManagerActivity.this);
		newBankButton = (Button) this
				.findViewById(PluginLink.getIdupomp_lthj_bankNewButton());
		newBankButton.setOnClickListener(this);
		refreshButton = (Button) this
		.findViewById(PluginLink.getIdupomp_lthj_refreshBtn());
		refreshButton.setOnClickListener(this);

		listView = (ListView) this.findViewById(PluginLink.getIdupomp_lthj_bankNewListView());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemSelectedListener(this);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Row 0 is marked checked even while the list is still empty; the 8207 reply sets the
		// adapter and this choice again once the cards are known.
		listView.setItemChecked(0, true);
		
		
		IndexActivity.instance.maintitle.setText(getString(PluginLink.getStringupomp_lthj_main_bankManage()));

		try {
			// The list is filled only when the 8207 reply reaches responseCallBack; an exception
			// while sending is printed and the screen stays empty.
			NetMediator.getNetMediator().request(
					UiUtil.createBindListRequest(AppState.getInstance().loginName.toString()), this, true, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showBalanceSearch() {
		// Must run only after a list reply has filled cards, because the card shown is
		// cards.get(selectedIndex); an index at or beyond the size throws
		// ArrayIndexOutOfBoundsException.
		clearView();

		this.setContentView(PluginLink.getLayoutupomp_lthj_bankleftsearch());
		panText = (TextView) this.findViewById(PluginLink.getIdupomp_lthj_pan_textview());
		GetBundleBankCardList bankCard = cards
				.get(selectedIndex);
		// Only a masked form of the card number is put on screen.
		panText.setText(UiUtil.maskCardNumber(bankCard.pan));

		leaveSearchButton = (Button) this
				.findViewById(PluginLink.getIdupomp_lthj_button_leavesearch());
		leaveSearchButton.setOnClickListener(this);
		backInfoButton = (Button) this
				.findViewById(PluginLink.getIdupomp_lthj_backBankInfo());
		backInfoButton.setOnClickListener(this);
		pinEdit = (EditText) this
				.findViewById(PluginLink.getIdupomp_lthj_panPinEditText());
		// The tag holds a string resource id, not text, and travels with the field for whoever
		// reads it, such as InputValidator.
		pinEdit.setTag(PluginLink.getStringupomp_lthj_bankcardpassword());

		pinEdit.setBackgroundDrawable(null);
		// The integer passed to TouchFocusListener picks how the listener treats this field; the
		// same listener object serves both touch and focus events.
		TouchFocusListener pinListener = new TouchFocusListener(0);
		pinEdit.setOnTouchListener(pinListener);
		pinEdit.setOnFocusChangeListener(pinListener);
		
		
			
		IndexActivity.instance.maintitle.setText(getString(PluginLink.getStringupomp_lthj_main_bankManage()));

	}

	/**
	 * The heading is shown above the detail line. The back button returns to the PIN entry screen.
	 */
	private void showSearchResult(String heading, String detail) {
		clearView();

		this.setContentView(PluginLink.getLayoutupomp_lthj_bankleftsearchresult());

		((TextView) this.findViewById(PluginLink.getIdupomp_lthj_textview01())).setText(heading);
		((TextView) this.findViewById(PluginLink.getIdupomp_lthj_textview02())).setText(detail);

		((Button) this.findViewById(PluginLink.getIdupomp_lthj_leavesearchResultBtn()))
				.setOnClickListener(this);

	}

	/**
	 * Builds the bind-card form. The type byte is kept in bindType and decides, when the 8203
	 * reply arrives, whether a find/pay dialog or the bind-success screen is shown; the add button
	 * in onClick passes 0.
	 */
	public void setBindBankView(byte type) {
		this.clearView();
		bindType = type;

		this.setContentView(PluginLink.getLayoutupomp_lthj_bindbankcard());

		verifyButton = (Button) this
				.findViewById(PluginLink.getIdupomp_lthj_bindbankcard_verify());
		verifyButton.setOnClickListener(this);
		bindBackButton = (Button) this
				.findViewById(PluginLink.getIdupomp_lthj_bindbankcard_back());
		bindBackButton.setOnClickListener(this);

		((TextView) this.findViewById(PluginLink.getIdupomp_lthj_loginName_textview()))
				.setText(AppState.getInstance().loginName);

		// The transformation method shows the typed characters as they are; PanTextWatcher is
		// attached to the same field and gets each edit.
		panEdit = (EditText) this.findViewById(PluginLink.getIdupomp_lthj_panNumEditText());
		panEdit.setTag(PluginLink.getStringupomp_lthj_bankcardnum());
		panEdit.setTransformationMethod(HideReturnsTransformationMethod
				.getInstance());
		TouchFocusListener panListener = new TouchFocusListener(4);

		panEdit.setOnTouchListener(panListener);
		panEdit.setOnFocusChangeListener(panListener);
		panEdit.setBackgroundDrawable(null);
		panEdit.addTextChangedListener(new PanTextWatcher(panEdit));
		monthEdit = (EditText) this.findViewById(PluginLink.getIdupomp_lthj_monthEditText());
		// The month and year holders are created on the first form only and then reused by later
		// forms, because clearView never resets them; onClick decrypts their data when a credit
		// card is submitted.
		if(secureMonth == null){
			secureMonth = new CipherHolder();
		}
		
		CardDateTouchListener month = new CardDateTouchListener(0,secureMonth);

		monthEdit.setOnTouchListener(month);
		monthEdit.setOnFocusChangeListener(month);

		yearEdit = (EditText) this.findViewById(PluginLink.getIdupomp_lthj_yearEditText());
		if(secureYear == null){
			secureYear = new CipherHolder();
		}
		CardDateTouchListener year = new CardDateTouchListener(1,secureYear);
		yearEdit.setOnTouchListener(year);

		// Unlike the month field, the CVN2 field gets only a touch listener, not a focus listener.
		cvn2Edit = (EditText) this.findViewById(PluginLink.getIdupomp_lthj_cnv2EditText());
		cvn2Edit.setBackgroundDrawable(null);
		cvn2Edit.setTag(PluginLink.getStringupomp_lthj_cnv2());
		TouchFocusListener cvn2 = new TouchFocusListener(2);
		cvn2Edit.setOnTouchListener(cvn2);
		cvn2TipButton = (ImageButton) this
				.findViewById(PluginLink.getIdupomp_lthj_cvn2Tip());
		cvn2TipButton.setOnClickListener(this);
		cvn2Line = this.findViewById(PluginLink.getIdupomp_lthj_cvn2line());
		// The CVN2 divider starts visible; onCheckedChanged hides it for debit cards and shows it
		// again for credit cards.
		cvn2Line.setVisibility(View.VISIBLE);
		dateTipButton = (ImageButton) this
				.findViewById(PluginLink.getIdupomp_lthj_carkUseDateTip());
		dateTipButton.setOnClickListener(this);

		mobileEdit = (EditText) this
				.findViewById(PluginLink.getIdupomp_lthj_mobileNumEditText());
		mobileEdit.setTag(PluginLink.getStringupomp_lthj_phone_num());
		mobileEdit
				.setTransformationMethod(HideReturnsTransformationMethod
						.getInstance());
		TouchFocusListener mobile = new TouchFocusListener(5);

		mobileEdit.setOnTouchListener(mobile);
		mobileEdit.setOnFocusChangeListener(mobile);
		mobileEdit.setBackgroundDrawable(null);
		// The field starts with a masked copy of the stored mobile number. On submit, any text
		// that still contains '*' is replaced by the real number from AppState.
		mobileEdit.setText(UiUtil.maskMobileNumber(AppState.getInstance().mobileNum.toString()));
		macEdit = (EditText) this
				.findViewById(PluginLink.getIdupomp_lthj_mobileMacEditText());
		macEdit
				.setTransformationMethod(HideReturnsTransformationMethod
						.getInstance());
		macEdit.setTag(PluginLink.getStringupomp_lthj_message_checknum());
		TouchFocusListener mac = new TouchFocusListener(6);

		macEdit.setOnTouchListener(mac);

		macEdit.setBackgroundDrawable(null);
		// The verification-code field uses its own focus listener that holds this activity, unlike
		// the other fields, which share TouchFocusListener.
		macEdit.setOnFocusChangeListener(new MacFocusListener2(BankManagerActivity.this));

		macButton = (Button) this.findViewById(PluginLink.getIdupomp_lthj_mobileMacButton());
		macButton.setBackgroundDrawable(null);

		macProgress = (ProgressBar) this
				.findViewById(PluginLink.getIdupomp_lthj_progressMobileMac());

		// The send button's listener holds the activity; the 8200 reply later hides macProgress
		// and, on success, starts the timer.
		macButton.setOnClickListener(new SendMacClickListener(BankManagerActivity.this));

		cardTypeGroup = (RadioGroup) this
				.findViewById(PluginLink.getIdupomp_lthj_cardRadioGroup());
		// Switching between debit and credit goes through onCheckedChanged, which shows the PIN
		// row or the expiry and CVN2 rows.
		cardTypeGroup.setOnCheckedChangeListener(this);

		pinRow = (TableRow) this.findViewById(PluginLink.getIdupomp_lthj_pinTableRow());
		cardUseRow = (TableRow) this
				.findViewById(PluginLink.getIdupomp_lthj_cardUseTableRow());
		cvn2Row = (TableRow) this.findViewById(PluginLink.getIdupomp_lthj_cnv2TableRow());
		// Read only on submit, where its state becomes isDefault "1" or "0" in the bind request.
		defaultCheck = (CheckBox) this
				.findViewById(PluginLink.getIdupomp_lthj_isdefault_CheckBox());
		

		IndexActivity.instance.maintitle.setText(getString(PluginLink.getStringupomp_lthj_bindbankcard()));

	}

	public void onItemSelected(AdapterView parent, View view, int position, long id) {
	}

	public void onNothingSelected(AdapterView parent) {

	}

	/**
	 * Two sources share this handler: rows of the bank list (adapter) open the detail screen, and
	 * rows of simpleAdapter run the actions 0 to 3 on the card already chosen.
	 */
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		if (parent.getAdapter() == adapter) {
			this.setContentView(PluginLink.getLayoutupomp_lthj_bankinfo());
			// selectedIndex is stored before anything reads it, because each later action looks up
			// cards by this index.
			selectedIndex = position;

			cardTitle = getPanBank(position) + getPanType(position);
			// cardTail is the last four characters of the number; for "6222020200112233" it is
			// "2233". A number shorter than four characters makes substring throw.
			cardTail = getPan(position).substring(
					getPan(position).length() - 4);

			((TextView) this.findViewById(PluginLink.getIdupomp_lthj_pan_textview()))
					.setText(getPanBank(selectedIndex));

			((TextView) this.findViewById(PluginLink.getIdupomp_lthj_textview01()))
					.setText(getPanType(selectedIndex));
			((TextView) this.findViewById(PluginLink.getIdupomp_lthj_textview02()))
					.setText(UiUtil.maskCardNumber(getPan(selectedIndex)));

			((Button) this.findViewById(PluginLink.getIdupomp_lthj_removebindBtn()))
					.setOnClickListener(this);
			((Button) this.findViewById(PluginLink.getIdupomp_lthj_setthiscarddefaultBtn()))
					.setOnClickListener(this);
			((Button) this.findViewById(PluginLink.getIdupomp_lthj_leavesearchBtn()))
					.setOnClickListener(this);
			((Button) this.findViewById(PluginLink.getIdupomp_lthj_bindbankcard_back()))
					.setOnClickListener(this);
		} else if (parent.getAdapter() == simpleAdapter) {
			// Action positions: 0 shows the card details in a dialog, 1 asks about making the card
			// the default, 2 asks to remove the binding, 3 opens the balance enquiry.
			View dialogView;
			AlertDialog.Builder dialogBuilder;
			TextView text;
			TextView content;

			switch (position) {
			case 0:

				dialogView = getLayoutInflater().inflate(PluginLink.getLayoutupomp_lthj_bankinfo(),
						null);

				((TextView) dialogView.findViewById(PluginLink.getIdupomp_lthj_textview_dialogtitle()))
						.setText(cardTitle);

				((TextView) dialogView.findViewById(PluginLink.getIdupomp_lthj_pan_textview()))
						.setText("："+getPanBank(selectedIndex));
				((TextView) dialogView.findViewById(PluginLink.getIdupomp_lthj_textview01()))
						.setText("："+getPanType(selectedIndex));
				((TextView) dialogView.findViewById(PluginLink.getIdupomp_lthj_textview02()))
						.setText("："+UiUtil.maskCardNumber(getPan(selectedIndex)));
				dialogBuilder = new AlertDialog.Builder(this)
						.setView(dialogView);
				dialogBuilder.setNegativeButton(PluginLink.getStringupomp_lthj_close(),
						null).show();
				break;
			case 1:
				dialogView = getLayoutInflater().inflate(
						PluginLink.getLayoutupomp_lthj_dialogtextview(), null);
				text = (TextView) dialogView
						.findViewById(PluginLink.getIdupomp_lthj_textview_dialogtitle());
				content = (TextView) dialogView
						.findViewById(PluginLink.getIdupomp_lthj_textview_dialogcontent());
				// isDefault comes from the server as text; a value that is not a number, or null,
				// makes parseInt throw NumberFormatException.
				if (Integer.parseInt(getIsDefault(selectedIndex)) == 1) {
					text.setText(PluginLink.getStringupomp_lthj_defaultcardchange());
					content.setText(getString(PluginLink.getStringupomp_lthj_pan_isdefault()));

					dialogBuilder = new AlertDialog.Builder(this)
							.setView(dialogView)
							.setNegativeButton(
									getString(PluginLink.getStringupomp_lthj_verify()),
									new DefaultPanDialogListener(
											BankManagerActivity.this));
					dialogBuilder.create().show();
				} else {
					text.setText(PluginLink.getStringupomp_lthj_defaultcardchange());

					// The message names the current default card as bank, type name and last four
					// digits taken from defaultIndex, which the last list reply set.
					content.setText(getString(PluginLink.getStringupomp_lthj_oldpan_is())
							+ "["
							+ getPanBank(defaultIndex) + getPanType(defaultIndex)
							+ getPan(defaultIndex).substring(
									getPan(defaultIndex).length() - 4) + "]"
							+ "\n"
							+ getString(PluginLink.getStringupomp_lthj_setdefaultpan()));

					dialogBuilder = new AlertDialog.Builder(this)
							.setView(dialogView)
							.setPositiveButton(
									getString(PluginLink.getStringupomp_lthj_str_no()),
									new RemoveBindNoListener(BankManagerActivity.this))
							.setNegativeButton(
									getString(PluginLink.getStringupomp_lthj_verify()),
									new DefaultChangeVerifyListener(
											BankManagerActivity.this));
					dialogBuilder.create().show();
				}
				break;
			case 2:
				dialogView = getLayoutInflater().inflate(
						PluginLink.getLayoutupomp_lthj_dialogtextview(), null);
				text = (TextView) dialogView
						.findViewById(PluginLink.getIdupomp_lthj_textview_dialogtitle());
				content = (TextView) dialogView
						.findViewById(PluginLink.getIdupomp_lthj_textview_dialogcontent());
				text.setText(PluginLink.getStringupomp_lthj_removebind());

				content.setText(getString(PluginLink.getStringupomp_lthj_removeBindPan())
						+ "\n" + "[" + cardTitle + cardTail + "]");

				dialogBuilder = new AlertDialog.Builder(this)
						.setView(dialogView)
						.setPositiveButton(
								getString(PluginLink.getStringupomp_lthj_str_no()),
								new RemoveBindNoListener2(
										BankManagerActivity.this))
						.setNegativeButton(
								getString(PluginLink.getStringupomp_lthj_verify()),
								new RemoveBindVerifyListener(
										BankManagerActivity.this));
				dialogBuilder.create().show();
				break;
			case 3:
				// dialog is only dismissed here when it holds a value; this class never assigns
				// it, so it is whatever other code put there.
				if (dialog != null) {
					dialog.dismiss();
				}

				showBalanceSearch();
				break;
			default:
				break;
			}
		}

	}

	public void onClick(View v) {
		// Every button on every screen uses this one handler; each branch is chosen by comparing
		// the view id with ids from PluginLink.
		if (v.getId() == PluginLink.getIdupomp_lthj_bankNewButton()) {// 新增
			// The add button refuses once the bound count reaches the configured limit: with a
			// limit of 5 and 5 cards an alert is shown and the form is not opened. A null cards
			// skips the check.
			if ((cards != null)
					&& (cards.size() >= AppState.getInstance().configData
							.getLimit())) {
				UiUtil.showAlertMessage(this, getString(PluginLink.getStringupomp_lthj_BindPanGetmost_prompt()));
				return;
			}
			setBindBankView((byte)0);
		} else if (v.getId() == PluginLink.getIdupomp_lthj_removebindBtn()) {// 删除卡
			// The confirmation view is not shown as its own dialog; it is handed to NetMediator,
			// which shows it in its progress dialog, and the cancel and ok buttons get their own
			// listeners.
			final View dilogView = getLayoutInflater().inflate(
					PluginLink.getLayoutupomp_lthj_common_progresstwobtn(), null);

			((TextView) dilogView.findViewById(PluginLink.getIdupomp_lthj_textview01()))
					.setText(getString(PluginLink.getStringupomp_lthj_removeBindPan())
							+ "\n" + "[" + cardTitle + cardTail + "]");

			((Button) dilogView.findViewById(PluginLink.getIdupomp_lthj_button_cancel()))
					.setOnClickListener(new RemoveCancelListener(
							BankManagerActivity.this));

			((Button) dilogView.findViewById(PluginLink.getIdupomp_lthj_button_ok()))
					.setOnClickListener(new RemoveOkListener(
							BankManagerActivity.this));
			NetMediator.getNetMediator().setProgressDialogView(dilogView);

		}else if (v.getId() == PluginLink.getIdupomp_lthj_leavesearchBtn()) {// 查询
			// This branch and the next both end on the PIN entry screen for the card at
			// selectedIndex.
			if (dialog != null) {
				dialog.dismiss();
			}
			showBalanceSearch();
		}
		else if (v.getId() == PluginLink.getIdupomp_lthj_leavesearchResultBtn()) {// 查詢返回
			if (dialog != null) {
				dialog.dismiss();
			}
			showBalanceSearch();
		} else if (v.getId() == PluginLink.getIdupomp_lthj_setthiscarddefaultBtn()) {// 设置为默认卡
			View dialogView = getLayoutInflater().inflate(
					PluginLink.getLayoutupomp_lthj_dialogtextview(), null);
			TextView text = (TextView) dialogView
					.findViewById(PluginLink.getIdupomp_lthj_textview_dialogtitle());
			TextView content = (TextView) dialogView
					.findViewById(PluginLink.getIdupomp_lthj_textview_dialogcontent());
			// The same default-card check as action 1 in onItemClick, but with a different set of
			// listener classes for the dialog buttons.
			if (Integer.parseInt(getIsDefault(selectedIndex)) == 1) {
				text.setText(PluginLink.getStringupomp_lthj_defaultcardchange());
				content.setText(getString(PluginLink.getStringupomp_lthj_pan_isdefault()));

				Builder dialogBuilder = new AlertDialog.Builder(this)
						.setView(dialogView)
						.setNegativeButton(
								getString(PluginLink.getStringupomp_lthj_verify()),
								new SetDefaultPanListener(
										BankManagerActivity.this));
				dialogBuilder.create().show();
			} else {
				text.setText(PluginLink.getStringupomp_lthj_defaultcardchange());

				content.setText(getString(PluginLink.getStringupomp_lthj_oldpan_is()) + "["
						+ getPanBank(defaultIndex) + getPanType(defaultIndex)
						+ getPan(defaultIndex).substring(getPan(defaultIndex).length() - 4) + "]"
						+ "\n" + getString(PluginLink.getStringupomp_lthj_setdefaultpan()));

				Builder dialogBuilder = new AlertDialog.Builder(this)
						.setView(dialogView)
						.setPositiveButton(
								getString(PluginLink.getStringupomp_lthj_str_no()),
								new SetDefaultNoListener(BankManagerActivity.this))
						.setNegativeButton(
								getString(PluginLink.getStringupomp_lthj_verify()),
								new SetDefaultVerifyListener(
										BankManagerActivity.this));
				dialogBuilder.create().show();
			}
		} else if (v.getId() == PluginLink.getIdupomp_lthj_button_leavesearch()) {
			// The enquiry is sent as message type 8213 with the login name, mobile number and card
			// number of the chosen card; the reply returns to responseCallBack under the same
			// type.
			CardResponse request = new CardResponse(8213);
			request.setHeadData(HeadData.createHeadData("BalanceEnquiry.Req",this));
			request.setLoginName(cards.elementAt(selectedIndex).loginName);
			request.setMobileNumber(cards.elementAt(selectedIndex).mobileNumber);
			request.setPan(cards.elementAt(selectedIndex).pan);
			// The request is built first, but nothing is sent unless the PIN passes validation;
			// InputValidator gets the activity too.
			if (false == InputValidator.validatePin(BankManagerActivity.this, pinEdit)) {
				return;
			}
			request.setPin(pinEdit.getText().toString());
			try {
				NetMediator.getNetMediator().request(request, this, true, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (v.getId() == PluginLink.getIdupomp_lthj_button_backlist()) {
			showBankList();
		} else if (v.getId() == PluginLink.getIdupomp_lthj_bindbankcard_verify()) {// 添加卡
			// Checks run in a fixed order and the first failure returns: card number, then expiry
			// month, year and CVN2 for a credit card or the PIN otherwise, then mobile number,
			// then SMS code.
			if (false == InputValidator.validatePan(BankManagerActivity.this, panEdit)) {
				return;
			}

			// For a debit card, pinEdit is the field bound in onCheckedChanged, since
			// setBindBankView does not bind it.
			if (cardTypeGroup.getCheckedRadioButtonId() == PluginLink.getIdupomp_lthj_creditcardRadio()) {
				if (false == InputValidator.validateMonth(BankManagerActivity.this, monthEdit)) {
					return;
				}
				if (false == InputValidator.validateYear(BankManagerActivity.this, yearEdit)) {
					return;
				}
				if (false == InputValidator.validateCvn2(BankManagerActivity.this, cvn2Edit)) {
					return;
				}
			} else {
				if (false == InputValidator.validatePin(BankManagerActivity.this, pinEdit)) {
					return;
				}
			}

			if (false == InputValidator.validateMobileNum(BankManagerActivity.this, mobileEdit)) {
				return;
			}

			if (false == InputValidator.validateMobileMac(BankManagerActivity.this, macEdit)) {
				return;
			}
			
			// Bind requests use message type 8203, the type responseCallBack checks for the bind
			// reply.
			PanBindMessage request = new PanBindMessage(8203);
			
			request.setHeadData(HeadData.createHeadData("PanBankBind.Req",this));
			request.setLoginName(AppState.getInstance().loginName.toString());
			
			// A '*' means the field still holds the masked pre-filled number, e.g. "138****1234",
			// so the unmasked number from AppState is sent instead; any other text is sent as
			// typed.
			if(mobileEdit.getText().toString().contains("*")){
				request.setMobileNumber(AppState.getInstance().mobileNum.toString());
			}else{
				request.setMobileNumber(mobileEdit.getText().toString());
			}
			request.setMobileMac(macEdit.getText().toString());
			// Pan type "01" marks a credit card and "00" a debit card; those are the same codes
			// toPanTypeName turns back into names when the list comes in.
			if (cardTypeGroup.getCheckedRadioButtonId() == PluginLink.getIdupomp_lthj_creditcardRadio()) {
				request.setPanType("01");
				StringBuffer tempBuf = new StringBuffer();
				// The valid date is the decrypted month followed by the decrypted year; month "08"
				// and year "27" give "0827".
				tempBuf.append(new String(JniMethod.getJniMethod().decryptConfig(secureMonth.getData(), secureMonth.getData().length)));
				tempBuf.append(new String(JniMethod.getJniMethod().decryptConfig(secureYear.getData(), secureYear.getData().length)));
				request.setValidDate(tempBuf.toString());
				// Only the working buffer is emptied here; the request already holds its own
				// string.
				tempBuf.delete(0, tempBuf.length());
				request.setCvn2(cvn2Edit.getText().toString());
			} else if (cardTypeGroup.getCheckedRadioButtonId() == PluginLink.getIdupomp_lthj_debitcardRadio()) {
				request.setPanType("00");
				request.setPin(pinEdit.getText().toString());
			}
			
			// Spaces are removed from the card number before sending; "6222 0202" becomes
			// "62220202".
			StringBuffer panBuilder = new StringBuffer();
			panBuilder.append(panEdit.getText().toString());
			for(int i = 0; i < panBuilder.length(); i++){
				if(panBuilder.charAt(i) == ' ')
					panBuilder.deleteCharAt(i--);
			}
			
			request.setPan(panBuilder.toString());
			
			if (defaultCheck.isChecked()) {
				request.setIsDefault("1");
			} else {
				request.setIsDefault("0");
			}

			try {
				// The bind request passes false as the last flag, where the list, enquiry, default
				// and delete requests pass true.
				NetMediator.getNetMediator().request(request, this, true, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (v.getId() == PluginLink.getIdupomp_lthj_bindbankcard_back()) {
			this.showBankList();
		} else if (v.getId() == PluginLink.getIdupomp_lthj_carkUseDateTip()) {
			UiUtil.showCardInfoTipDialog(BankManagerActivity.this);
		} else if (v.getId() == PluginLink.getIdupomp_lthj_cvn2Tip()) {
			UiUtil.showCardInfoTipDialog(BankManagerActivity.this);
		}else if (v.getId() == PluginLink.getIdupomp_lthj_backBankInfo()) {
			// 银行卡信息显示界面
			this.setContentView(PluginLink.getLayoutupomp_lthj_bankinfo());
			// Rebuilds the same detail screen as a tap on a list row, reusing selectedIndex
			// instead of a new position; cardTitle and cardTail are recomputed for the dialogs
			// that follow.
			cardTitle = getPanBank(selectedIndex) + getPanType(selectedIndex);
			cardTail = getPan(selectedIndex).substring(
					getPan(selectedIndex).length() - 4);
			((TextView) this.findViewById(PluginLink.getIdupomp_lthj_pan_textview()))
					.setText(getPanBank(selectedIndex));

			((TextView) this.findViewById(PluginLink.getIdupomp_lthj_textview01()))
					.setText(getPanType(selectedIndex));
			((TextView) this.findViewById(PluginLink.getIdupomp_lthj_textview02()))
					.setText(UiUtil.maskCardNumber(getPan(selectedIndex)));

			((Button) this.findViewById(PluginLink.getIdupomp_lthj_removebindBtn()))
					.setOnClickListener(this);
			((Button) this.findViewById(PluginLink.getIdupomp_lthj_setthiscarddefaultBtn()))
					.setOnClickListener(this);
			((Button) this.findViewById(PluginLink.getIdupomp_lthj_leavesearchBtn()))
					.setOnClickListener(this);
			((Button) this.findViewById(PluginLink.getIdupomp_lthj_bindbankcard_back()))
					.setOnClickListener(this);
		}else if (v.getId() == PluginLink.getIdupomp_lthj_refreshBtn()) {
			// Refresh resends the bind-list request on the current list screen without rebuilding
			// it; the 8207 reply replaces the rows.
			IndexActivity.instance.maintitle.setText(getString(PluginLink.getStringupomp_lthj_main_bankManage()));
			
			try {
				NetMediator.getNetMediator().request(
						UiUtil.createBindListRequest(AppState.getInstance().loginName.toString()), this, true, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}

	}
	

	/**
	 * Both branches clear the card number and SMS code, so switching card type always needs a
	 * fresh number and code.
	 */
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (cardTypeGroup == group) {
			macEdit.setText(UiUtil.maskMobileNumber(AppState.getInstance().mobileNum.toString()));
			if (checkedId == PluginLink.getIdupomp_lthj_debitcardRadio()) {//借记卡
				panEdit.setText("");
				monthEdit.setText("");
				yearEdit.setText("");
				macEdit.setText("");
				cvn2Edit.setText("");
				pinRow.setVisibility(View.VISIBLE);
				cardUseRow.setVisibility(View.GONE);
				cvn2Row.setVisibility(View.GONE);
				cvn2Line.setVisibility(View.GONE);
				// The PIN field is looked up here because clearView dropped it and setBindBankView
				// does not bind it; this is where the debit form gets its PIN listener.
				pinEdit = (EditText) this.findViewById(PluginLink.getIdupomp_lthj_panPinEditText());
				pinEdit.setTag(PluginLink.getStringupomp_lthj_bankcardpassword());
				pinEdit.setBackgroundDrawable(null);
				TouchFocusListener pinListener = new TouchFocusListener(0);
				pinEdit.setOnTouchListener(pinListener);
				pinEdit.setOnFocusChangeListener(pinListener);
			} else if (checkedId == PluginLink.getIdupomp_lthj_creditcardRadio()){//信用卡
				panEdit.setText("");
				macEdit.setText("");
				// pinEdit may still be null if debit was never chosen on this form, hence the
				// check before clearing it.
				if (pinEdit != null) pinEdit.setText("");
				pinRow.setVisibility(View.GONE);
				cardUseRow.setVisibility(View.VISIBLE);
				cvn2Row.setVisibility(View.VISIBLE);
				cvn2Line.setVisibility(View.VISIBLE);
			}
			
		}
	}

	/**
	 * Builds the 8204 set-default request from the card at selectedIndex with the login name and
	 * mobile number from AppState; the reply only updates the progress dialog message.
	 */
	private void requestSetDefaultPan() {
		GetBundleBankCardList bankCard = cards
				.get(selectedIndex);

		DefaultPanSetMessage request = new DefaultPanSetMessage(8204);

		request.setHeadData(HeadData.createHeadData("DefaultPanSet.Req",this));
		request.setLoginName(AppState.getInstance().loginName.toString());
		request.setMobileNumber(AppState.getInstance().mobileNum.toString());
		request.setBindId(bankCard.bindId);
		request.setPanType(bankCard.panType);
		request.setPan(bankCard.pan);

		try {
			NetMediator.getNetMediator().request(request, this, true, true);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds the 8206 delete request from the card at selectedIndex; on success the reply marks
	 * the card list as changed.
	 */
	private void requestDeletePan() {
		GetBundleBankCardList bankCard = cards
				.get(selectedIndex);

		PanDeleteMessage request = new PanDeleteMessage(8206);

		request.setHeadData(HeadData.createHeadData("PanDelete.Req",this));
		request.setLoginName(AppState.getInstance().loginName.toString());
		request.setMobileNumber(AppState.getInstance().mobileNum.toString());// 手机号码
		request.setPan(bankCard.pan);
		request.setBindId(bankCard.bindId);
		// The flag is always sent as "0" from here.
		request.setDeleteFlag("0");
		try {
			NetMediator.getNetMediator().request(request, this, true, true);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void errorCallBack(String errorMessage) {
		// Error text from NetMediator is shown in an alert as given.
		UiUtil.showAlertMessage(this, errorMessage);
	}

	@Override
	public void responseCallBack(BaseResponse response) {

		// Each reply is routed by its type, which matches the number given to the request. A null
		// respCode ends handling silently. A respCode that is not a number makes
		// Integer.parseInt throw NumberFormatException.
		if (response.msgType == 8207) {
			
			// Each array holds one '|'-separated field of the reply; entry i of every array
			// belongs to the same card.
			String[] bindIds = null;
			String[] panTypes = null;
			String[] panBanks = null;
			String[] panBankIds = null;
			String[] pans = null;
			String[] mobileNumbers = null;
			String[] isDefaults = null;

			QueryRequest res = (QueryRequest) response;
			// A reply without respCode returns before the old list is cleared, so the screen keeps
			// its previous rows.
			if(res.respCode == null){
				return;
			}
			
			if (cardItems != null) {
				cardItems.clear();
			}
			if (cards != null) {
				cards.clear();
			}
			// The old list is dropped before the code is checked, so both a failure and a bad
			// reply end with no cards.
			cards = null;

			int code = Integer.parseInt(res.respCode);
			Log.i(AppConstants.TAG, "code:" + code);
			if (code == 0) {
				boolean areParallel = true;

				// Each field is split on '|'; "a|b" gives two entries. A null from the splitter
				// means that field could not be split.
				bindIds = UiUtil.splitString(res.getBindId(), '|');
				panTypes = UiUtil.splitString(res.getPanType(), '|');
				panBanks = UiUtil.splitString(res.getPanBank(), '|');
				panBankIds = UiUtil.splitString(res.getPanBankId(), '|');
				pans = UiUtil.splitString(res.getPan(), '|');
				mobileNumbers = UiUtil.splitString(res.getMobileNumber(), '|');
				isDefaults = UiUtil.splitString(res.getIsDefault(), '|');

				// If any field is missing the list is treated as not parallel and no cards are
				// built.
				if ((bindIds == null) || (panTypes == null)
						|| (panBanks == null) || (panBankIds == null)
						|| (pans == null) || (mobileNumbers == null)
						|| (isDefaults == null)) {
					areParallel = false;
					
					if (cards != null) {
						cards.removeAllElements();
						cards = null;
					}
				} else if ((bindIds.length != panTypes.length)
						|| (panTypes.length != panBanks.length)
						|| (panBanks.length != panBankIds.length)
						|| (panBankIds.length != pans.length)
						|| (pans.length != mobileNumbers.length)
						|| (mobileNumbers.length != isDefaults.length)) {
					// A length mismatch also yields an empty list: two bindIds against three
					// panTypes give no cards at all, not two.
					areParallel = false;
				}

				// cards is never null after a success code, even when it stays empty.
				cards = new Vector();
				if (areParallel) {
					for (int i = 0; i < bindIds.length; i++) {
						GetBundleBankCardList bankCard = new GetBundleBankCardList();
						bankCard.bindId = bindIds[i];
						// The type code is turned into a display name here, so cards keeps names,
						// not codes, in panType.
						bankCard.panType = toPanTypeName(panTypes[i]);
						bankCard.panBank = panBanks[i];
						bankCard.panBankId = panBankIds[i];
						bankCard.pan = pans[i];
						bankCard.mobileNumber = mobileNumbers[i];
						bankCard.isDefault = isDefaults[i];
						bankCard.loginName = res.getLoginName();
						cards.add(bankCard);
					}
				}
				if (cards != null && !cards.isEmpty()) {
					for (int j = 0; j < cards.size(); j++) {
						// A null isDefault counts as not default. If several cards are marked 1,
						// defaultIndex ends on the last of them; if none is, it keeps its earlier
						// value, 0 at the start.
						if (cards.elementAt(j).isDefault != null && Integer.parseInt(cards.elementAt(j).isDefault) == 1) {// 默认银行卡
							this.defaultIndex = j;
							HashMap item = new HashMap();
							// The row text joins bank, type name and the last four digits; a
							// number shorter than four characters makes substring throw.
							item.put("bankmessage", cards.elementAt(j).panBank
									+ cards.elementAt(j).panType
									+ cards.elementAt(j).pan.substring(
											cards.elementAt(j).pan.length() - 4));
							// The "isDefault" key holds the label text for the default card and an
							// empty string for every other card.
							item.put("isDefault", getString(PluginLink.getStringupomp_lthj_defaultPan()));
							cardItems.add(item);
						} else {
							HashMap item = new HashMap();
							item.put("bankmessage", cards.elementAt(j).panBank
									+ cards.elementAt(j).panType
									+ cards.elementAt(j).pan.substring(
											cards.elementAt(j).pan.length() - 4));
							item.put("isDefault", "");
							cardItems.add(item);
						}
					}
				}
				
				// A success closes the progress dialog, while a failure leaves it open with the
				// server's description and code.
				NetMediator.getNetMediator().stopProgressDialog();

			} else {
				if (cards != null) {
					cards.removeAllElements();
				}
				cards = null;
				 NetMediator.getNetMediator().setProgressDialogMessage(res.respDesc + ",错误码"+ code);
				
			}
			// The list view is set up again after every reply so the rows show the rebuilt
			// cardItems.
			adapter.notifyDataSetChanged();
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
			listView.setOnItemSelectedListener(this);
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			listView.setItemChecked(0, true);

			int num = 0;
			if (cards != null) {
				num = cards.size();
			}
			// The empty-list text shows only when no card was built, which includes a failure code
			// and non-parallel fields.
			if (num == 0) {
				((TextView) this
						.findViewById(PluginLink.getIdupomp_lthj_bankListContentTextView()))
						.setVisibility(View.VISIBLE);
			} else {
				((TextView) this
						.findViewById(PluginLink.getIdupomp_lthj_bankListContentTextView()))
						.setVisibility(View.GONE);
			}

			// The add button is shown only while the count is below the configured limit; with a
			// limit of 5 and 5 cards it is hidden.
			if (num < AppState.getInstance().configData.getLimit()) {
				newBankButton.setVisibility(View.VISIBLE);
			} else {
				newBankButton.setVisibility(View.GONE);
			}

		} else if (response.msgType == 8200) {
			SmsSendResponse res = (SmsSendResponse) response;
			if(res.respCode == null){
				return;
			}

			int code = Integer.parseInt(res.respCode);
			// The progress dialog is closed for any numeric code before the toast is shown.
			NetMediator.getNetMediator().stopProgressDialog();
			if (code == 0) {
				Toast toast = Toast.makeText(this,
						getString(PluginLink.getStringupomp_lthj_sendMessageSuccess()),
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				// The returned code replaces the whole content of smsCodeMd5; nothing is appended
				// to old contents. The refresh timer then starts.
				AppState.getInstance().smsCodeMd5.delete(0, AppState.getInstance().smsCodeMd5.length());
				AppState.getInstance().smsCodeMd5.append(res.getMobileMac());
				this.startCountdown();
			} else {
				Toast toast = Toast.makeText(this,
						getString(PluginLink.getStringupomp_lthj_sendMessageLose())+res.respDesc+",错误码为："+code,
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			// The spinner beside the send button is hidden whether or not the SMS was sent.
			macProgress.setVisibility(View.GONE);
		} else if (response.msgType == 8203) {
			PanBindMessage res = (PanBindMessage) response;
			if(res.respCode == null){
				return;
			}
			// Handles the bind reply; bindType, set when the form was built, decides which result
			// is shown on success.
			int code = Integer.parseInt(res.respCode);
			Log.i(AppConstants.TAG, "code:" + code);
			NetMediator.getNetMediator().stopProgressDialog();
			Button b;
			if (code == 0) {
				// The flag tells other screens that the bound cards have changed.
				AppState.getInstance().cardListChanged = true;
				if(bindType == 1){
					// With bindType 1 the success dialog offers find and pay buttons inside the
					// progress dialog, and the method returns before the add-button step below.
					final View dilogView = getLayoutInflater().inflate( PluginLink.getLayoutupomp_lthj_common_progresstwobtn(), null);
					TextView t = (TextView) dilogView.findViewById(PluginLink.getIdupomp_lthj_textview01());
					t.setText(getString(PluginLink.getStringupomp_lthj_addpansuccess()));
					b = ((Button) dilogView.findViewById(PluginLink.getIdupomp_lthj_button_cancel()));
					b.setText(getString(PluginLink.getStringupomp_lthj_find()));
					b.setOnClickListener(new BindSuccessFindListener(BankManagerActivity.this));
					
					b = ((Button) dilogView.findViewById(PluginLink.getIdupomp_lthj_button_ok()));
					b.setText(getString(PluginLink.getStringupomp_lthj_pay()));
					b.setOnClickListener(new BindSuccessPayListener(BankManagerActivity.this));
					NetMediator.getNetMediator().setProgressDialogView(dilogView);
					return;
				}else{//添加银行卡
					// The success screen shows the login name and the masked mobile number from
					// the form, so mobileEdit must still be bound here.
					this.setContentView(PluginLink.getLayoutupomp_lthj_bind_success());

					TextView t;
					
					String type = "";
					// The card type shown is read from the radio group of the form just submitted;
					// anything other than debit is shown as credit.
					if (this.cardTypeGroup.getCheckedRadioButtonId() == PluginLink.getIdupomp_lthj_debitcardRadio()) {
						type = this.getString(PluginLink.getStringupomp_lthj_debitcard());
					} else {
						type = this.getString(PluginLink.getStringupomp_lthj_creditcard());
					}
					StringBuffer sb = new StringBuffer();
					sb.append(UiUtil.maskMobileNumber(mobileEdit.getText()
							.toString()));

					t = (TextView) this.findViewById(PluginLink.getIdupomp_lthj_textview01());
					t.setText(AppState.getInstance().loginName);
					t = (TextView) this
							.findViewById(PluginLink.getIdupomp_lthj_phonenum_textview());
					t.setText(sb.toString());
					sb.delete(0, sb.length());

					((Button) this.findViewById(PluginLink.getIdupomp_lthj_bindbankcard_back()))
							.setOnClickListener(this);
					
					b = (Button) this.findViewById(PluginLink.getIdupomp_lthj_bankNewButton());
					b.setOnClickListener(this);
					
				}
			} else {
				// The failure screen shows the same login name and masked number plus the server's
				// description.
				this.setContentView(PluginLink.getLayoutupomp_lthj_bind_fail());
				TextView t;
				StringBuffer sb = new StringBuffer();
				sb.append(UiUtil.maskMobileNumber(mobileEdit.getText()
						.toString()));

				t = (TextView) this.findViewById(PluginLink.getIdupomp_lthj_textview01());
				t.setText(AppState.getInstance().loginName);
				t = (TextView) this
						.findViewById(PluginLink.getIdupomp_lthj_phonenum_textview());
				t.setText(sb.toString());
				t = (TextView) this.findViewById(PluginLink.getIdupomp_lthj_textview02());
				t.setText(getString(PluginLink.getStringupomp_lthj_addpanlose())
						+ res.respDesc);
				sb.delete(0, sb.length());

				b = (Button) this
						.findViewById(PluginLink.getIdupomp_lthj_bindbankcard_back());
				b.setOnClickListener(this);
				// On both success and failure b ends up as the add button of the result screen,
				// which the step below may show.
				b = (Button) this.findViewById(PluginLink.getIdupomp_lthj_bankNewButton());
				b.setOnClickListener(this);
			}
			int num = 0;
			if (cards != null) {
				num = cards.size();
			}
			// cards still holds the count from before this bind, so +1 counts the new card: with a
			// limit of 5, 3 earlier cards give 4 < 5 and the button shows; 4 earlier cards give 5
			// < 5 and it stays as the layout set it.
			if (num + 1 < AppState.getInstance().configData.getLimit()) {
				b.setVisibility(View.VISIBLE);
			}
		} else if (response.msgType == 8204) {
			DefaultPanSetMessage res = (DefaultPanSetMessage) response;
			if(res.respCode == null){
				return;
			}
			int code = Integer.parseInt(res.respCode);

			Log.i(AppConstants.TAG, "code:" + code);
			if (code == 0) {
				// Only the progress dialog text changes; the list is not requested again here.
				NetMediator.getNetMediator().setProgressDialogMessage(getString(PluginLink.getStringupomp_lthj_setDefaultPan_success()));
			} else {
				NetMediator.getNetMediator().setProgressDialogMessage(getString(PluginLink.getStringupomp_lthj_setDefaultPan_lose())+res.respDesc+",错误码为："+code);
			}
		} else if (response.msgType == 8206) {
			PanDeleteMessage res = (PanDeleteMessage) response;
			if(res.respCode == null){
				return;
			}
			int code = Integer.parseInt(res.respCode);

			Log.i(AppConstants.TAG, "code:" + code);
			if (code == 0) {
				AppState.getInstance().cardListChanged = true;
				// On success the message view goes into the progress dialog, and its ok button
				// gets PanRemoveOkListener; a failure only changes the dialog text.
				View dilogView = LayoutInflater.from(BankManagerActivity.this).inflate(PluginLink.getLayoutupomp_lthj_common_progressonebtn(), null);
				TextView textview = ((TextView) dilogView.findViewById(PluginLink.getIdupomp_lthj_textview01()));
				textview.setText(getString(PluginLink.getStringupomp_lthj_removePan_success()));
				((Button) dilogView.findViewById(PluginLink.getIdupomp_lthj_button_ok())).setOnClickListener(new PanRemoveOkListener(BankManagerActivity.this));
				NetMediator.getNetMediator().setProgressDialogView(dilogView);
			} else {
				NetMediator.getNetMediator().setProgressDialogMessage(getString(PluginLink.getStringupomp_lthj_removePan_lose())+res.respDesc+",错误码为："+code);
			}
		} else if (response.msgType == 8213) {
			CardResponse res = (CardResponse)response;
			if(res.respCode == null){
				return;
			}
			int code = Integer.parseInt(res.respCode);

			Log.i(AppConstants.TAG, "code:" + code);

			View dialogView = getLayoutInflater().inflate(PluginLink.getLayoutupomp_lthj_dialogtextview(), null);
			TextView text = (TextView) dialogView.findViewById(PluginLink.getIdupomp_lthj_textview_dialogtitle());
			TextView content = (TextView) dialogView.findViewById(PluginLink.getIdupomp_lthj_textview_dialogcontent());
			text.setText(PluginLink.getStringupomp_lthj_leavesearch());

			// The progress dialog closes before the result screen replaces the PIN screen.
			NetMediator.getNetMediator().stopProgressDialog();
			if (code == 0) {
				
				// The success screen shows the balance exactly as the reply gives it, after a
				// label; a failure shows the server's description.
				showSearchResult(getString(PluginLink.getStringupomp_lthj_balance_query_success()),getString(PluginLink.getStringupomp_lthj_balance_is())+res.getBalance());
			} else {
				showSearchResult(getString(PluginLink.getStringupomp_lthj_balance_query_lose()),"错误描述   ："+res.respDesc);
				
			}
		}
	}

	/**
	 * Each getter returns null when cards is null or empty; otherwise elementAt throws
	 * ArrayIndexOutOfBoundsException for an index at or past the size.
	 */
	private String getPanType(int i) {
		String result = null;
		if ((cards != null) && !cards.isEmpty()) {
			result = cards.elementAt(i).panType;
		}
		return result;
	}

	private String getPanBank(int i) {
		String result = null;
		if ((cards != null) && !cards.isEmpty()) {
			result = cards.elementAt(i).panBank;
		}
		return result;
	}

	private String getPan(int i) {
		String result = null;
		if ((cards != null) && !cards.isEmpty()) {
			result = cards.elementAt(i).pan;
		}
		return result;
	}

	private String getIsDefault(int i) {
		String result = null;
		if ((cards != null) && !cards.isEmpty()) {
			result = cards.elementAt(i).isDefault;
		}
		return result;
	}

	/**
	 * Turns the server's two-character type code into display text: "00" becomes the debit-card
	 * name, "01" the credit-card name, "02" stays "02", and any other code gets a string resource.
	 * A null code throws on compareTo.
	 */
	private String toPanTypeName(String panType) {
		String result = "";
		if (panType.compareTo("00") == 0) {
			result = "借记卡";
		} else if (panType.compareTo("01") == 0) {
			result = "信用卡";
		} else if (panType.compareTo("02") == 0) {
			result = "02";
		} else {
			result = getString(PluginLink.getStringupomp_lthj_pan_type_same());

		}
		return result;
	}

	/**
	 * Starts at most one repeating task: first run at once, then every 1000 ms. While countdownTask
	 * is non-null no new timer starts, so whoever stops it must also set it back to null before a
	 * later start. The task runs on the Timer's own thread, not the UI thread.
	 */
	public void startCountdown() {
		// SECONDS is a local constant, so the check on it always passes and only countdownTask
		// decides whether a timer starts.
		int SECONDS = 1000;
		if (SECONDS != 0) {
			if (countdownTask == null) {
				long delay = 0;
				long period = 1000;
				// Each start makes its own Timer and thread; the only handle kept is
				// countdownTask, so cancelling the task stops its runs.
				Timer updateTimer = new Timer();
				countdownTask = new RefreshTimerTask2(BankManagerActivity.this);
				updateTimer.schedule(countdownTask, delay, period);
			}
		}
	}

	/**
	 * Only the back key has an effect here: it opens the quit dialog.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) { // keyCode即为所按的键码
			UiUtil.showQuitDialog(BankManagerActivity.this);// back键的处理代码
		}
		// Neither this method nor onKeyUp calls super, so the base Activity key handling,
		// including its own back handling, does not run.
		return false;
	}
	
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}
	private CheckBox defaultCheck;

	private View cvn2Line;

	private ProgressBar macProgress;

	Button newBankButton;

	Button refreshButton;

	/**
	 * Starts as an empty vector, but the first clearView sets it to null and nothing here fills it
	 * again.
	 */
	private Vector pendingItems = new Vector();

	private Vector secondaryItems;

	private Vector extraItems;

	private EditText panEdit;

	private EditText pinEdit;
	private EditText macEdit;

	private Button macButton;

	private EditText mobileEdit;

	Button backInfoButton;

	private RadioGroup cardTypeGroup;

	private TableRow pinRow;

	private TableRow cardUseRow;

	private EditText monthEdit;

	private EditText yearEdit;

	private TableRow cvn2Row;

	private EditText cvn2Edit;

	private ImageButton dateTipButton;

	private ImageButton cvn2TipButton;

	String cardTitle;
	String cardTail;

	/**
	 * Rebuilt only by an 8207 reply; every lookup by selectedIndex or defaultIndex reads from it,
	 * and clearView leaves it in place.
	 */
	private Vector<GetBundleBankCardList> cards;

	/**
	 * Created together with the activity and handed out through getHandler, so classes in another
	 * package can post messages to it.
	 */
	private Handler handler = new UiHandler2(BankManagerActivity.this);

	/**
	 * One HashMap per card with the keys "bankmessage" and "isDefault", in the same order as
	 * cards.
	 */
	ArrayList cardItems;

	Button leaveSearchButton;

	Button verifyButton;

	Button bindBackButton;

	ListView listView;

	private TextView panText;

	MyAdapter adapter;

	SimpleAdapter simpleAdapter;

	public TimerTask countdownTask;

	/**
	 * Hold the encrypted expiry month and year between forms; decryption happens only when a
	 * credit-card bind is sent.
	 */
	private CipherHolder secureMonth = null;

	private CipherHolder secureYear = null;
	
	

	/**
	 * 0 when the form is opened from the add button; read by the 8203 reply to pick the result
	 * view.
	 */
	private byte bindType;
	
	AlertDialog dialog;

	/**
	 * Index in cards of the card marked default, set by the list reply; the set-default dialogs
	 * use it to name the current default card.
	 */
	private int defaultIndex = 0;

	/**
	 * Set only by a tap on a list row; the detail, enquiry, set-default and delete steps all read
	 * the card at this index.
	 */
	private int selectedIndex;
	
	/**
	 * These static accessors let listener classes outside this package reach private fields by
	 * passing the activity.
	 */
	public static EditText getMacEdit(BankManagerActivity activity){
		return activity.macEdit;
	}
	
	public static EditText getMobileEdit(BankManagerActivity activity){
		return activity.mobileEdit;
	}
	
	public static ProgressBar getMacProgress(BankManagerActivity activity){
		return activity.macProgress;
	}
	
	/**
	 * These entry points let dialog listeners run the private request and list methods; each uses
	 * the activity's current selectedIndex.
	 */
	public static void triggerSetDefaultPan(BankManagerActivity activity){
		activity.requestSetDefaultPan();
	}
	
	public static void triggerDeletePan(BankManagerActivity activity){
		activity.requestDeletePan();
	}

	public static void triggerShowBankList(BankManagerActivity activity){
		activity.showBankList();
	}

	/**
	 * Returns the handler created with the activity.
	 */
	public static Handler getHandler(BankManagerActivity activity) {
		return activity.handler;
	}
	
	public static Button getMacButton(BankManagerActivity activity) {
		return activity.macButton;
	}
}
