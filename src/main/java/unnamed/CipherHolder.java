package unnamed;

/**
 * Holds one byte array by reference, with no copy made. It is null until setData is called.
 */
public class CipherHolder {
	private byte[] data;

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] encrypted) {
		this.data = encrypted;
	}
}
