package com.unionpay.upomp.lthj.plugin.model;

/**
 * UpdateMobileNumber message (8197): the member's password, old and new mobile number and the SMS code of the new one.
 */
public class UpdateMobileNumber extends Data {
	public String loginName;
	public String password;
	public String mobileNumber;
	public String newMobileNumber;
	/**
	 * SMS code digest for newMobileNumber.
	 */
	public String mobileMac;
}
