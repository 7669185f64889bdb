package unnamed;

import android.util.Base64;

public class CryptoUtil {
	public static byte[] encode(byte[] input, int flags) {
		return Base64.encode(input, flags);
	}
}
