package com.unionpay.upomp.lthj.plugin.model;

/**
 * UserUpdatePwd message (8196): the old password, the new one and the SMS code of the member's mobile.
 */
public class ModifyPassword extends Data {
	public String loginName;
	public String password;
	/**
	 * Both passwords travel in the same message.
	 */
	public String newPassword;
	public String mobileNumber;
	/**
	 * The SMS code digest for mobileNumber.
	 */
	public String mobileMac;
}
