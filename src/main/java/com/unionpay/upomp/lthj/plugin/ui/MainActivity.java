package com.unionpay.upomp.lthj.plugin.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.unionpay.upomp.lthj.plugin.model.HeadData;

import unnamed.AppState;
import unnamed.BaseResponse;
import unnamed.OrderCheckRequest;
import unnamed.UiUtil;

/**
 * 插件入口. The merchant's app starts it (startActivityForResult) with String extras:
 * "command" (cmd_pay_plugin, cmd_user_plugin or cmd_stop_plugin) and, for a pay, the order:
 * "merchantId", "merchantOrderId", "merchantOrderTime", "sign".
 * Result: RESULT_OK once a pay reply came, with the extras "tradeInfo", "tradeId", "tradeTime",
 * "traceNumber", "bindId", "bindStatus"; RESULT_CANCELED otherwise.
 */
public class MainActivity extends Activity implements UIResponseListener, DialogInterface.OnClickListener {

	public static MainActivity instance;
	private InitDialog initDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setPayResult reaches the activity through this field.
		instance = this;
		// The config is loaded before any command is read.
		AppState.loadConfig(this);
		Intent intent = getIntent();
		AppState.getInstance().command = intent.getStringExtra("command");
		// Any other command, a missing one included, skips the order check.
		if (!"cmd_pay_plugin".equals(AppState.getInstance().command)) {
			// IndexActivity opens the account tab, or ends the process for cmd_stop_plugin.
			startActivity(new Intent(this, IndexActivity.class));
			return;
		}
		initDialog = new InitDialog(this);
		initDialog.setTitle("正在检查订单");
		initDialog.setContentView(new ProgressBar(this));
		// The user cannot leave during the check; only the OK of the error message ends the
		// plug-in.
		initDialog.setCancelable(false);
		initDialog.show();
		OrderCheckRequest request = new OrderCheckRequest(8209);
		request.setHeadData(HeadData.createHeadData("OrderInfoCheck.Req", this));
		request.setMerchantId(intent.getStringExtra("merchantId"));
		request.setMerchantOrderId(intent.getStringExtra("merchantOrderId"));
		request.setMerchantOrderTime(intent.getStringExtra("merchantOrderTime"));
		request.setSign(intent.getStringExtra("sign"));
		// No NetMediator window is used: this activity shows its own progress dialog.
		NetMediator.getNetMediator().request(request, this, false, false);
	}

	public void responseCallBack(BaseResponse response) {
		// A reply that comes after the activity is finishing is dropped.
		if (isFinishing()) {
			return;
		}
		if (!"0".equals(response.respCode)) {
			errorCallBack(response.respDesc);
			return;
		}
		// The gateway matched all four order keys, so those are the ones sent.
		OrderCheckRequest order = (OrderCheckRequest) response;
		Intent intent = getIntent();
		AppState state = AppState.getInstance();
		// The rest of the order comes from the gateway's reply, not from the extras.
		state.merchantName = order.getMerchantName();
		state.merchantId = intent.getStringExtra("merchantId");
		state.merchantOrderId = intent.getStringExtra("merchantOrderId");
		state.merchantOrderTime = intent.getStringExtra("merchantOrderTime");
		state.merchantOrderAmount = order.getMerchantOrderAmt();
		state.orderDescription = order.getMerchantOrderDesc();
		state.orderTimeout = order.getTransTimeout();
		state.notifyUrl = order.getBackEndUrl();
		state.orderSignature = order.getSign();
		initDialog.dismiss();
		startActivity(new Intent(this, IndexActivity.class));
	}

	/**
	 * Also reached for a reply whose respCode is not "0", with respDesc as the message.
	 */
	public void errorCallBack(String message) {
		if (isFinishing()) {
			return;
		}
		initDialog.dismiss();
		new AlertDialog.Builder(this).setTitle("提示").setMessage(message).setCancelable(false)
				.setPositiveButton("确定", this).show();
	}

	/** The OK of the failed check's message ends the plug-in. */
	public void onClick(DialogInterface dialog, int which) {
		UiUtil.exitApp();
	}

	/** Hands AppState's trade fields to the merchant's app; called when the pay reply has come and again on its OK. */
	public static void setPayResult() {
		// Before MainActivity exists nothing is set, and the merchant's app gets Android's default
		// RESULT_CANCELED.
		if (instance == null) {
			return;
		}
		AppState state = AppState.getInstance();
		Intent data = new Intent();
		data.putExtra("tradeInfo", state.tradeInfo);
		data.putExtra("tradeId", state.tradeId);
		data.putExtra("tradeTime", state.tradeTime);
		data.putExtra("traceNumber", state.traceNumber);
		data.putExtra("bindId", state.bindId);
		data.putExtra("bindStatus", state.bindStatus);
		// A second call rewrites the whole result with the current fields.
		instance.setResult(RESULT_OK, data);
	}
}
