package com.unionpay.upomp.lthj.plugin.model;

/**
 * GetSecureQuestion message (8221): the member's name, mobile, SMS code and image code go out; the security question comes back.
 */
public class GetSecureQuestion extends Data {
	public String loginName;
	public String mobileNumber;
	public String mobileMac;
	public String validateCode;
	/**
	 * The name, mobile, SMS code and image code go out; secureQuestion is filled from the reply.
	 */
	public String secureQuestion;
}
