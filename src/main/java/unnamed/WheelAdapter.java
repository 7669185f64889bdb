package unnamed;

/**
 * The items a wheel shows.
 */
public interface WheelAdapter {
	/** The item's text, or null for an index out of range. */
	String getItem(int index);

	/**
	 * Indexes outside 0 to this count minus one get null from getItem.
	 */
	int getItemCount();

	/** The widest item, in characters. */
	int getMaxLength();
}
