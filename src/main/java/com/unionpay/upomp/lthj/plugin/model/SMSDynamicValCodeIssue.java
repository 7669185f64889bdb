package com.unionpay.upomp.lthj.plugin.model;

/**
 * GetMobileMac message (8200): asks for an SMS code for a mobile number; mobileMac is the digest of the code sent.
 */
public class SMSDynamicValCodeIssue extends Data {
	public String mobileNumber;
	public String bizType;
	public String secureInfo;
	/**
	 * Filled from the reply, not typed by the user.
	 */
	public String mobileMac;
}
