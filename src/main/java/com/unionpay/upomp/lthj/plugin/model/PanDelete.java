package com.unionpay.upomp.lthj.plugin.model;

/**
 * PanDelete message (8206): removes a bound card.
 */
public class PanDelete extends Data {
	public String loginName;
	public String mobileNumber;
	public String bindId;
	public String pan;
	/**
	 * Sent with bindId and pan to name the card.
	 */
	public String deleteFlag;
}
