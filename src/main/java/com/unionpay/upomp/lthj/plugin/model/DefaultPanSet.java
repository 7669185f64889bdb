package com.unionpay.upomp.lthj.plugin.model;

/**
 * DefaultPanSet message (8204): makes a bound card the default one.
 */
public class DefaultPanSet extends Data {
	public String loginName;
	public String mobileNumber;
	/**
	 * Every public String field is sent, so panType and pan go out alongside bindId even when they
	 * are left unset.
	 */
	public String bindId;
	public String panType;
	public String pan;
}
