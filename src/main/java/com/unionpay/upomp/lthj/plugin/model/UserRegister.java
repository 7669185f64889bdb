/*
 * Plain public fields for sign-up: name, password, mobile with its SMS value, image code, email,
 * welcome word and security question and answer.
 */
package com.unionpay.upomp.lthj.plugin.model;

/**
 * UserRegister message (8193): a new member.
 */
public class UserRegister extends Data {
	public String loginName;
	public String password;
	public String mobileNumber;
	public String mobileMac;
	public String validateCode;
	public String email;
	public String welcome;
	public String secureQuestion;
	public String secureAnswer;
}
