/*
 * Re-exports the integer resource ids from R.integer under the same names; each is an id to pass
 * to Resources.getInteger, not the integer value itself.
 */
package lockscreen.gesturezen;

public final class DimenResources {
	/**
	 * integer resources
	 */
	public static final int default_battery_size = R.integer.default_battery_size;
	public static final int default_date_size = R.integer.default_date_size;
	public static final int default_slider_size = R.integer.default_slider_size;
	public static final int default_time_size = R.integer.default_time_size;
	public static final int google_play_services_version = R.integer.google_play_services_version;
}
