package com.unionpay.upomp.lthj.plugin.model;

/**
 * CommonPay message (8210): pays the order with a card (payType 1 common, 2 quick, 3 saved card); the trade comes back.
 */
public class CommonPay extends Data {
	/**
	 * payType is text, "1", "2" or "3" as listed above, not an int. Compare it with equals.
	 */
	public String payType;
	public String loginName;
	public String password;
	public String mobileNumber;
	public String mobileMac;
	public String pan;
	public String pin;
	public String validDate;
	public String cvn2;
	public String validateCode;
	public String merchantName;
	public String merchantId;
	public String merchantOrderId;
	public String merchantOrderTime;
	/**
	 * The amounts are text too, so merchantOrderAmt and payAmount must be parsed before they are
	 * compared or added.
	 */
	public String merchantOrderAmt;
	public String merchantOrderDesc;
	public String transTimeout;
	public String backEndUrl;
	public String sign;
	public String payAmount;
	public String tradeInfo;
	public String tradeId;
	public String tradeTime;
	public String traceNumber;
	public String bindId;
	public String bindStatus;
}
