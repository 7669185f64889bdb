/*
 * Runs the plugin's main screen as a TabActivity with four tabs: trade, account, bank and exit,
 * each tied to one radio button in a bottom RadioGroup. Checking a radio button calls
 * onCheckedChanged, which switches the TabHost by tag, gates the bank tab on AppState login and
 * turns the exit button into a quit dialog. onCreate builds the tabs, then picks the starting tab
 * from the AppState command. The public pageId field, read in onClick, decides what the title back
 * button does on the account tab. Size changes reported by ResizeTabHost become MSG_RESIZE
 * messages posted to mHandler.
 */
package com.unionpay.upomp.lthj.plugin.ui;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.util.ResizeTabHost;

import unnamed.ActivityHandler;
import unnamed.AppState;
import unnamed.ErrorAlertListener;
import unnamed.LoginAlertListener;
import unnamed.SizeChangedListener;
import unnamed.UiUtil;

/***
 * 全局信息维护，
 */
public class IndexActivity extends TabActivity implements OnClickListener, OnCheckedChangeListener, SizeChangedListener {

    /**
     * These three Intents must be assigned before setupTabs runs, because createTabSpec reads them
     * at that point as each tab's content.
     */
    private Intent                  tradeIntent;                                                   // 交易管理activity
    private Intent                  accountIntent;                                                 // 账号管理activity
    private Intent                  bankIntent;                                                    // 银行管理activity

    private TabHost                 tabHost;
    /**
     * Assigned in onCreate; onClick reaches main_radio through this static reference.
     */
    public static IndexActivity     instance;
    public RadioGroup               main_radio;                                                    // 用来选择tab的radioGroup
    public TextView                 maintitle;                                                     // 登录界面的名称
    public Button                   mainbackbutton;                                                // 账户管理版块的返回到登录或者修改密码
    /**
     * Read by onClick only while the account tab is current: 11 and 12 choose the two back-button
     * actions, and any other value makes the button do nothing.
     */
    public byte                     pageId        = 0;                                             // 当前activity编号

    /**
     * BIGGER and SMALLER are the arg1 values of MSG_RESIZE; SMALLER is sent when the height
     * dropped by more than HEIGHT_THREADHOLD.
     */
    public static final int         BIGGER        = 1;
    public static final int         SMALLER       = 2;
    private InitDialog              initDialog;
    public static final int         MSG_RESIZE    = 1;

    /**
     * Example: a height change from 800 to 500 drops 300, which is over 30, so SMALLER; 800 to 790
     * drops only 10, so BIGGER; any growth gives a negative drop, so also BIGGER.
     */
    public static final int         HEIGHT_THREADHOLD = 30; // in pixel

    /**
     * activity触发工具
     */

    public ActivityHandler mHandler      = new ActivityHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws when the feature
        // is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(PluginLink.getLayoutupomp_lthj_main_pay());
        // Portrait displays under 480 pixels tall pan the window when the keyboard opens; for
        // example, a 320x400 portrait screen gets ADJUST_PAN. Landscape screens, or those 480 or
        // taller, get ADJUST_RESIZE, which shrinks the layout instead. Both modes keep the
        // keyboard hidden at start.
        Display display = getWindow().getWindowManager().getDefaultDisplay();

        // 调解屏幕弹出键盘时候的窗口模式
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                && ((display.getHeight()) < 480)) {
            getWindow()
                    .setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else {
            getWindow()
                    .setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }


        instance = this;

        // 初始化进入3个主界面activity
        tradeIntent = new Intent(this, TradeManagerActivity.class);
        accountIntent = new Intent(this, AccountManagerActivity.class);
        bankIntent = new Intent(this, BankManagerActivity.class);

        maintitle = (TextView) findViewById(PluginLink.getIdupomp_lthj_maintitle());
        mainbackbutton = (Button) findViewById(PluginLink.getIdupomp_lthj_mainbackbutton());
        // onClick identifies this button by comparing the view reference with mainbackbutton.
        mainbackbutton.setOnClickListener(this);

        setupRadioButtons();
        // Both setups must finish before the command check below, since checking a radio button
        // there calls onCheckedChanged, which uses tabHost.
        setupTabs();


        // The pay command reaches the trade tab through the radio listener; the user command sets
        // the account tab by button, group and tag; the stop command ends the process; any other
        // command leaves the first added tab, trade, current.
        if ("cmd_pay_plugin".equals(AppState.getInstance().command)) {
            ((RadioButton) findViewById(PluginLink.getIdupomp_lthj_radio_button0())).setChecked(true);
        } else if ("cmd_user_plugin".equals(AppState.getInstance().command)) {
            ((RadioButton) findViewById(PluginLink.getIdupomp_lthj_radio_button1())).setChecked(true);
            main_radio.check(PluginLink.getIdupomp_lthj_radio_button1());
            tabHost.setCurrentTabByTag("account_tab");
        } else if ("cmd_stop_plugin".equals(AppState.getInstance().command)) {
            System.exit(0);
        }
    }


	/**
	 * 初始化radiobutton
	 */
	private void setupRadioButtons() {
		main_radio = (RadioGroup) findViewById(PluginLink.getIdupomp_lthj_main_radio());
		((RadioButton) findViewById(PluginLink.getIdupomp_lthj_radio_button0()))
				.setOnCheckedChangeListener(this);
		((RadioButton) findViewById(PluginLink.getIdupomp_lthj_radio_button1()))
				.setOnCheckedChangeListener(this);
		((RadioButton) findViewById(PluginLink.getIdupomp_lthj_radio_button2()))
				.setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(PluginLink.getIdupomp_lthj_radio_button3()))
                .setOnCheckedChangeListener(this);
	}


	/**
	 * radiobutton选择响应时间，表现为tab的切换
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Uncheck events are ignored, so only the newly checked button switches anything.
		if (isChecked) {
			if (buttonView.getId() == PluginLink.getIdupomp_lthj_radio_button0()) { // 交易管理
			    this.tabHost.setCurrentTabByTag("trade_tab");
			} else if (buttonView.getId() == PluginLink.getIdupomp_lthj_radio_button1()) { // 会员管理
			    this.tabHost.setCurrentTabByTag("account_tab");
			} else if (buttonView.getId() == PluginLink.getIdupomp_lthj_radio_button2()) { // 银行卡管理
                // The bank tab opens only after login; otherwise the login prompt is shown and the
                // current tab stays as it was.
                if (AppState.getInstance().loggedIn){
			    	this.tabHost.setCurrentTabByTag("bank_tab");
                } else {
                    showLoginAlertDialog();
                }
                return;
			} else if (buttonView.getId() == PluginLink.getIdupomp_lthj_radio_button3()) { // 退出
                String currentTabTag = tabHost.getCurrentTabTag();
                // The exit button never switches to exit_tab, whose content Intent is null; it
                // only shows the quit dialog.
                UiUtil.showQuitDialog(IndexActivity.this);
			    return;
			}

		}
	}

    /**
     * 将tab页加载到tab列表中
     */
    private void setupTabs() {
        // The cast requires the layout's tabhost view to be a ResizeTabHost; registering this
        // activity there is what leads to onBoundsChanged being called.
        this.tabHost = getTabHost();
        ((ResizeTabHost) findViewById(android.R.id.tabhost)).setSizeListener(this);
        // These tag strings must match the literals used in onCreate, onCheckedChanged and
        // onClick, or tab switching by tag finds no tab.
        tabHost.addTab(createTabSpec("trade_tab", PluginLink.getStringupomp_lthj_main_tradeManage(), PluginLink.getDrawableupomp_lthj_trade(), tradeIntent)); // 交易管理模块
        tabHost.addTab(createTabSpec("account_tab", PluginLink.getStringupomp_lthj_main_userManage(), PluginLink.getDrawableupomp_lthj_account(), accountIntent)); // 用户管理模块
        tabHost.addTab(createTabSpec("bank_tab", PluginLink.getStringupomp_lthj_main_bankManage(), PluginLink.getDrawableupomp_lthj_bank(), bankIntent)); // 银行卡管理模块
        tabHost.addTab(createTabSpec("exit_tab", PluginLink.getStringupomp_lthj_menu_exitPay(), PluginLink.getDrawableupomp_lthj_exit(), null)); // 退出
    }

    /**
     * 创建tab页
     * 
     * @param tag
     * @param title
     * @param icon
     * @param ativityIntent
     * @return tab的view
     */
    private TabSpec createTabSpec(String tag, int title, int icon, Intent ativityIntent) {
        // Title and icon are resource ids resolved here into a string and a drawable; the Intent
        // is the activity started inside the tab.
        return tabHost.newTabSpec(tag).setIndicator(getString(title), getResources().getDrawable(icon))
                .setContent(ativityIntent);
    }

    /**
     * 无用户登录提示框
     */
    public void showLoginAlertDialog() {

        new AlertDialog.Builder(this).setTitle("提示").setMessage("请先在用户管理进行登录").setPositiveButton("确定", new LoginAlertListener(this)).show();
    }

    /**
     * 操作错误时提示框
     * 
     * @param errorMsg
     *            错误信息
     */
    public void errorCallBack(String errorMsg) {
        // Any InitDialog is dismissed first, so it does not stay over the error alert.
        if (initDialog != null) initDialog.dismiss();

        new AlertDialog.Builder(this).setTitle("提示").setMessage(errorMsg).setPositiveButton("确定", new ErrorAlertListener(this)).show();
    }

    /**
     * 按键按下事件，忽略
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called, so the Activity default key handling, including Back closing the
        // screen, does not run from this method.
        return false;

    }

    /**
     * 按键抬起事件，忽略
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected void onResume() {
       try{
        super.onResume();
       }catch(Exception e){
           e.printStackTrace();
       }
    }


    /**
     * 修改密码时候的返回到上级界面响应
     */
    public void onClick(View v) {

        // The action runs only for the back button, only while the account tab is current, and
        // only once AccountManagerActivity has an instance.
        if (v == mainbackbutton) {
            if ("account_tab".equals(this.tabHost.getCurrentTabTag())) {
                if (AccountManagerActivity.instance != null) {

                    // For 11 it clears loggedIn, reselects the account button and tab, then calls
                    // setLoginActivity(false); for 12 it calls setLoginChangePasswordActivity.
                    if (pageId == 11) {
                        AppState.getInstance().loggedIn = false;
                        instance.main_radio.check(PluginLink.getIdupomp_lthj_radio_button1());
                        this.tabHost.setCurrentTabByTag("account_tab");
                        AccountManagerActivity.instance.setLoginActivity(false);
                    } else if (pageId == 12) {
                        AccountManagerActivity.instance.setLoginChangePasswordActivity();
                    }
                }
            }
        }
    }
    /**
     * 软键盘弹出（高度减小超过阈值）时隐藏底部按钮栏，否则显示
     */
    public void onBoundsChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        // The resize is passed to mHandler as a message rather than handled here, so
        // ActivityHandler decides what SMALLER and BIGGER do.
        Message msg = mHandler.obtainMessage(MSG_RESIZE);
        msg.arg1 = oldHeight - newHeight > HEIGHT_THREADHOLD ? SMALLER : BIGGER;
        mHandler.sendMessage(msg);
    }

    /**
     * Returns the given instance's private tabHost, which stays null until that instance has run
     * setupTabs.
     */
    public static TabHost getTabHost(IndexActivity activityInstance) {
        return activityInstance.tabHost;
    }

    }
