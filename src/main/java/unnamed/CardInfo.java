package unnamed;

/**
 * One stored record: its slot and the encrypted mobile number (ASCII text).
 */
public class CardInfo {
	/**
	 * Fixed at construction; CardStore uses it to build the preferences key.
	 */
	private final int slot;
	/**
	 * null while nothing has been saved for the slot.
	 */
	private String encryptedMobile;

	public CardInfo(int slot, String encryptedMobile) {
		this.slot = slot;
		this.encryptedMobile = encryptedMobile;
	}

	public int getSlot() {
		return slot;
	}

	public String getEncryptedMobile() {
		return encryptedMobile;
	}

	public void setEncryptedMobile(String encryptedMobile) {
		this.encryptedMobile = encryptedMobile;
	}
}
