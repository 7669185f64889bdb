package com.unionpay.upomp.lthj.plugin.model;

/**
 * OrderInfoCheck message: the merchant's order is checked and its details come back.
 */
public class OrderInfoCheck extends Data {
	public String merchantName;
	public String merchantId;
	public String merchantOrderId;
	/**
	 * Time and amount are kept as the message text, unparsed.
	 */
	public String merchantOrderTime;
	public String merchantOrderAmt;
	public String merchantOrderDesc;
	public String transTimeout;
	public String backEndUrl;
	public String sign;
	public String merchantPublicCert;
}
