package unnamed;

public interface SizeChangedListener {
	/**
	 * Receives the new size first, then the old one.
	 */
	void onBoundsChanged(int newWidth, int newHeight, int oldWidth, int oldHeight);
}
