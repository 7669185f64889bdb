package com.unionpay.upomp.lthj.plugin.model;

/**
 * PanBankBind message (8203): binds a card to the member.
 */
public class PanBankBind extends Data {
	public String loginName;
	public String mobileNumber;
	public String mobileMac;
	public String pan;
	public String panType;
	/**
	 * PIN, expiry date and CVN2 travel together here.
	 */
	public String pin;
	public String validDate;
	public String cvn2;
	public String isDefault;
}
