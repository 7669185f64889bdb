/*
 * Collects a payment request through its setters; toData writes the shared head and copies the
 * request fields into a new CommonPay. fromData casts the reply to CommonPay, reads its head and
 * keeps the trade result fields, which the getters return. The request and result fields do not
 * overlap: setters only fill fields that toData sends, and getters only return fields that
 * fromData fills. A caller sets fields, sends toData, and calls fromData on the reply before any
 * getter; until then, every getter returns null.
 */
package unnamed;

import com.unionpay.upomp.lthj.plugin.model.CommonPay;
import com.unionpay.upomp.lthj.plugin.model.Data;

/**
 * Pays the order (CommonPay): payType "1" with a card, "2" with a bound card of the logged-in
 * member, "3" with a saved card. The trade comes back.
 */
public class PayRequest extends BaseResponse {
	/**
	 * payType through sign are sent by toData; an unset one goes out as null.
	 */
	private String payType;
	private String loginName;
	private String password;
	private String mobileNumber;
	private String mobileMac;
	private String pan;
	private String pin;
	private String validDate;
	private String cvn2;
	private String validateCode;
	private String merchantName;
	private String merchantId;
	private String merchantOrderId;
	private String merchantOrderTime;
	private String merchantOrderAmt;
	private String merchantOrderDesc;
	private String transTimeout;
	private String backEndUrl;
	private String sign;
	/**
	 * payAmount through bindStatus are written only by fromData.
	 */
	private String payAmount;
	private String tradeInfo;
	private String tradeId;
	private String tradeTime;
	private String traceNumber;
	private String bindId;
	private String bindStatus;

	public PayRequest(int what) {
		super(what);
	}

	@Override
	public Data toData() {
		CommonPay data = new CommonPay();
		writeHead(data);
		data.payType = payType;
		data.loginName = loginName;
		data.password = password;
		data.mobileNumber = mobileNumber;
		data.mobileMac = mobileMac;
		data.pan = pan;
		data.pin = pin;
		data.validDate = validDate;
		data.cvn2 = cvn2;
		data.validateCode = validateCode;
		data.merchantName = merchantName;
		data.merchantId = merchantId;
		data.merchantOrderId = merchantOrderId;
		data.merchantOrderTime = merchantOrderTime;
		data.merchantOrderAmt = merchantOrderAmt;
		data.merchantOrderDesc = merchantOrderDesc;
		data.transTimeout = transTimeout;
		data.backEndUrl = backEndUrl;
		data.sign = sign;
		return data;
	}

	@Override
	public void fromData(Data data) {
		// A reply of any other Data type throws ClassCastException here, before the head is read.
		CommonPay commonPay = (CommonPay) data;
		readHead(commonPay);
		payAmount = commonPay.payAmount;
		tradeInfo = commonPay.tradeInfo;
		tradeId = commonPay.tradeId;
		tradeTime = commonPay.tradeTime;
		traceNumber = commonPay.traceNumber;
		bindId = commonPay.bindId;
		bindStatus = commonPay.bindStatus;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setMobileMac(String mobileMac) {
		this.mobileMac = mobileMac;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	/**
	 * Several setters use other names than the fields they fill: setPanPin fills pin,
	 * setCardExpiry fills validDate, setMerchantOrderAmount fills merchantOrderAmt,
	 * setOrderDescription fills merchantOrderDesc, setOrderTimeout fills transTimeout,
	 * setNotifyUrl fills backEndUrl and setOrderSignature fills sign.
	 */
	public void setPanPin(String pin) {
		this.pin = pin;
	}

	public void setCardExpiry(String validDate) {
		this.validDate = validDate;
	}

	public void setCvn2(String cvn2) {
		this.cvn2 = cvn2;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setMerchantOrderId(String merchantOrderId) {
		this.merchantOrderId = merchantOrderId;
	}

	public void setMerchantOrderTime(String merchantOrderTime) {
		this.merchantOrderTime = merchantOrderTime;
	}

	public void setMerchantOrderAmount(String merchantOrderAmt) {
		this.merchantOrderAmt = merchantOrderAmt;
	}

	public void setOrderDescription(String merchantOrderDesc) {
		this.merchantOrderDesc = merchantOrderDesc;
	}

	public void setOrderTimeout(String transTimeout) {
		this.transTimeout = transTimeout;
	}

	public void setNotifyUrl(String backEndUrl) {
		this.backEndUrl = backEndUrl;
	}

	public void setOrderSignature(String sign) {
		this.sign = sign;
	}

	/**
	 * Each getter returns null if fromData has not run yet or if the reply left that field empty.
	 */
	public String getPayAmount() {
		return payAmount;
	}

	public String getTradeInfo() {
		return tradeInfo;
	}

	public String getTradeId() {
		return tradeId;
	}

	public String getTradeTime() {
		return tradeTime;
	}

	public String getTraceNumber() {
		return traceNumber;
	}

	public String getBindId() {
		return bindId;
	}

	public String getBindStatus() {
		return bindStatus;
	}
}
