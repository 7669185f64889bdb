package com.unionpay.upomp.lthj.plugin.model;

/**
 * BalanceEnquiry message (8213): the balance of a bound card, with its PIN.
 */
public class BalanceEnquiry extends Data {
	public String loginName;
	public String mobileNumber;
	public String pan;
	public String pin;
	/**
	 * The balance is text like every other field, so parse it before doing any arithmetic with it.
	 */
	public String balance;
}
