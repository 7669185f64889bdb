package com.unionpay.upomp.lthj.plugin.model;

/**
 * One bank of the list the gateway sends for a card type.
 */
public class PanBank {
	/**
	 * Only panBank can be read back; the id and type are set but have no getter.
	 */
	private String panBankId;
	private String panBank;
	private String panType;

	public String getPanBank() {
		return panBank;
	}

	public void setPanBank(String panBank) {
		this.panBank = panBank;
	}

	public void setPanBankId(String panBankId) {
		this.panBankId = panBankId;
	}

	public void setPanType(String panType) {
		this.panType = panType;
	}
}
