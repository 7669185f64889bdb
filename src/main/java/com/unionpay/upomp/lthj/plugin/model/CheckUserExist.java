package com.unionpay.upomp.lthj.plugin.model;

/**
 * CheckUserExist message (8222): isExist is "1" when the login name is taken, "0" when it is free.
 */
public class CheckUserExist extends Data {
	public String loginName;
	/**
	 * Compare as a string. Only "1" means taken and "0" means free; null or any other value means
	 * neither.
	 */
	public String isExist;
}
