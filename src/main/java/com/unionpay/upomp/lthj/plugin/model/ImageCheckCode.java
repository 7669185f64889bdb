package com.unionpay.upomp.lthj.plugin.model;

/**
 * GetVerifyCode message (8201): the reply gives the path of the session's check-code image.
 */
public class ImageCheckCode extends Data {
	/**
	 * The check-code image path, as the reply gives it.
	 */
	public String validateCodeUrl;
}
