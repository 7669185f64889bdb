package unnamed;

/**
 * Constants shared by the plug-in.
 */
public class AppConstants {
	/**
	 * Log tag. serverUrl below is not final, so it can be set at run time before requests go out.
	 */
	public static final String TAG = "upomp_lthj";

	/** Where requests are posted; the default is the gateway stand-in on this machine. */
	public static String serverUrl = "http://127.0.0.1:18080/gateway";

	/** respCode of a reply to a request that needs a login the session no longer has. */
	public static final String LOGIN_EXPIRED_CODE = "6001";
}
