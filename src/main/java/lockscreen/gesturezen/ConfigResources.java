package lockscreen.gesturezen;

/**
 * Holds raw integer ids instead of R references, so they must be updated by hand whenever
 * generated ids change.
 */
public final class ConfigResources {
	/**
	 * Both values sit in one resource type range, next to each other.
	 */
	public static final int gtm_analytics = 2131099648;
	public static final int sl = 2131099649;
}
