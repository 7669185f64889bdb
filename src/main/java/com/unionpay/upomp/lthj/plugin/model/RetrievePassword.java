package com.unionpay.upomp.lthj.plugin.model;

/**
 * UserResetPwd message (8195): the answer to the security question sets a new password.
 */
public class RetrievePassword extends Data {
	public String loginName;
	public String newPassword;
	public String validateCode;
	/**
	 * Checked against the question set at UserRegister.
	 */
	public String secureAnswer;
	public String email;
}
