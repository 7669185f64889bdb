package unnamed;

/**
 * The gateway session: taken from each reply's head, sent in each request's head.
 */
public class SessionHolder {
	/**
	 * volatile, so a write made on one thread is seen by reads on the others.
	 */
	public static volatile String sessionId;
}
