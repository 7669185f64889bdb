package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The plug-in's own storage of the encrypted mobile number, one record per slot.
 */
public class CardStore {
	private static final String PREFS = "upomp_lthj_card_store";

	private final SharedPreferences prefs;

	public CardStore(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** The slot's record; its number is null while nothing is saved. */
	public CardInfo getCardInfo(int slot) {
		// The key is "mobile" plus the slot, so slot 2 reads "mobile2".
		return new CardInfo(slot, prefs.getString("mobile" + slot, null));
	}

	public void update(CardInfo info) {
		// commit() writes synchronously. Saving a null number removes the key.
		prefs.edit().putString("mobile" + info.getSlot(), info.getEncryptedMobile()).commit();
	}
}
