package com.unionpay.upomp.lthj.plugin.model;

/**
 * GetPanBankBindList message (8207): a member's bound cards, each field a '|'-joined list with one entry a card; the screens also keep one card a record.
 */
public class GetBundleBankCardList extends Data {
	public String loginName;
	/**
	 * Split each field on '|' to get one entry per card, and entry i of every field describes the
	 * same card. A one-card record holds a single value in each field.
	 */
	public String bindId;
	public String panType;
	public String panBankId;
	public String panBank;
	public String pan;
	public String mobileNumber;
	public String isDefault;
}
