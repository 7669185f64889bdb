package com.unionpay.upomp.lthj.plugin.model;

/**
 * GetBankList message (8202): the banks that take a card type, as '|'-joined ids and names.
 */
public class GetBankCardList extends Data {
	public String loginName;
	public String panType;
	/**
	 * Both fields are '|'-joined. String.split takes a regex in which '|' is a metacharacter, so
	 * split on "\\|".
	 */
	public String panBankId;
	public String panBank;
}
