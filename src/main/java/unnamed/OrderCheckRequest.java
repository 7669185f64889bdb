/*
 * Request model for an order check. The caller fills the order keys and sign, toData packs them
 * with the header into an OrderInfoCheck, and fromData unpacks the reply into the same object.
 * After fromData, the getters expose merchant and order details that are null before the reply
 * arrives. A single instance therefore holds the outgoing values before sending and the server's
 * values afterwards.
 */
package unnamed;

import com.unionpay.upomp.lthj.plugin.model.Data;
import com.unionpay.upomp.lthj.plugin.model.OrderInfoCheck;

/**
 * Order-check exchange: toData sends only the merchant id, order id, order time and sign,
 * while fromData reads back the full order details.
 */
public class OrderCheckRequest extends BaseResponse {
	private String merchantName;
	private String merchantId;
	private String merchantOrderId;
	private String merchantOrderTime;
	private String merchantOrderAmt;
	private String merchantOrderDesc;
	private String transTimeout;
	private String backEndUrl;
	/**
	 * The caller sets this for the outgoing message, and fromData replaces it with the reply's
	 * sign.
	 */
	private String sign;
	private String merchantPublicCert;

	/**
	 * reqId is passed unchanged to the BaseResponse constructor.
	 */
	public OrderCheckRequest(int reqId) {
		super(reqId);
	}

	@Override
	public Data toData() {
		// Only the header and four key fields are copied into the message; every other field stays
		// at its OrderInfoCheck default.
		OrderInfoCheck data = new OrderInfoCheck();
		// Header first, then the body fields; readHead mirrors this on the way back.
		writeHead(data);
		data.merchantId = merchantId;
		data.merchantOrderId = merchantOrderId;
		data.merchantOrderTime = merchantOrderTime;
		data.sign = sign;
		return data;
	}

	@Override
	public void fromData(Data data) {
		// The cast throws ClassCastException if the reply is any other Data type.
		OrderInfoCheck orderInfoCheck = (OrderInfoCheck) data;
		readHead(orderInfoCheck);
		this.merchantName = orderInfoCheck.merchantName;
		// The order keys set by the caller are overwritten here, so afterwards they hold whatever
		// the reply carried.
		this.merchantId = orderInfoCheck.merchantId;
		this.merchantOrderId = orderInfoCheck.merchantOrderId;
		this.merchantOrderTime = orderInfoCheck.merchantOrderTime;
		this.merchantOrderAmt = orderInfoCheck.merchantOrderAmt;
		this.merchantOrderDesc = orderInfoCheck.merchantOrderDesc;
		this.transTimeout = orderInfoCheck.transTimeout;
		this.backEndUrl = orderInfoCheck.backEndUrl;
		this.sign = orderInfoCheck.sign;
		this.merchantPublicCert = orderInfoCheck.merchantPublicCert;
	}

	/**
	 * Returns null until fromData has run.
	 */
	public String getMerchantName() {
		return merchantName;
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

	public String getMerchantOrderAmt() {
		return merchantOrderAmt;
	}

	public String getMerchantOrderDesc() {
		return merchantOrderDesc;
	}

	public String getTransTimeout() {
		return transTimeout;
	}

	public String getBackEndUrl() {
		return backEndUrl;
	}

	public String getSign() {
		return sign;
	}

	/**
	 * If this is never called, toData sends a null sign.
	 */
	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getMerchantPublicCert() {
		return merchantPublicCert;
	}

}
