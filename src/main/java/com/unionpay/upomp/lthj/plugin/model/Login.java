package com.unionpay.upomp.lthj.plugin.model;

/**
 * UserLogin message (8194): the name, password and image code go out; the member's mobile number, email and welcome word come back.
 */
public class Login extends Data {
	public String loginName;
	public String password;
	public String validateCode;
	/**
	 * Reply fields: mobile number, email and welcome word.
	 */
	public String mobileNumber;
	public String email;
	public String welcome;
}
