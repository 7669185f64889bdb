package com.unionpay.upomp.lthj.plugin.model;

/**
 * What the local SMS code check compares: the typed code, the session it was sent in, and the
 * digest the gateway's reply gave.
 */
public class SmsCodeVerfiyData {
	public String smsCode;
	public String sessionID;
	/**
	 * Digest from the GetMobileMac reply.
	 */
	public String codeMd5;
}
