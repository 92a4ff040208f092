package lockscreen.gesturezen;

/**
 * gtm_analytics is a raw integer id with no R entry, so it must be updated by hand whenever
 * generated ids change.
 */
public final class ConfigResources {
	/**
	 * Both values sit in one resource type range, next to each other.
	 */
	public static final int gtm_analytics = 2131099648;
	public static final int sl = R.raw.sl;
}
