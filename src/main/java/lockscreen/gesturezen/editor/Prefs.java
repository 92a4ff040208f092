package lockscreen.gesturezen.editor;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RelativeLayout;

import lockscreen.gesturezen.DimenResources;
import lockscreen.gesturezen.SettingsActivity;
import lockscreen.gesturezen.StringResources;

/**
 * Reads and writes the editor's settings (sizes in sp, message, formats, battery) in the "ui"
 * preferences, plus two small layout helpers shared by the editor panels.
 */
public final class Prefs {

	private Prefs() {
	}

	public static boolean isBatteryShown(Context context) {
		return SettingsActivity.getPrefs(context).getBoolean("show_battery", false);
	}

	public static float getBatterySize(Context context) {
		return getSize(context, "battery_size", DimenResources.default_battery_size);
	}

	public static float getTimeSize(Context context) {
		return getSize(context, "time_size", DimenResources.default_time_size);
	}

	public static float getDateSize(Context context) {
		return getSize(context, "date_size", DimenResources.default_date_size);
	}

	public static float getSliderSize(Context context) {
		return getSize(context, "slider_size", DimenResources.default_slider_size);
	}

	/**
	 * The default comes from an integer resource but is stored as a float in sp, so a resource of
	 * 20 reads back as 20f.
	 */
	private static float getSize(Context context, String key, int defaultId) {
		return SettingsActivity.getPrefs(context).getFloat(key,
				context.getResources().getInteger(defaultId));
	}

	/**
	 * The saved message, or "" when none was saved.
	 */
	public static String getSliderMessage(Context context) {
		return SettingsActivity.getPrefs(context).getString("slider_message", "");
	}

	/**
	 * The saved message, or the current unlock mode's default message when it is empty.
	 */
	public static String getSliderMessageOrDefault(Context context) {
		String message = getSliderMessage(context);
		// An empty saved message counts as none, so clearing the text brings back the default.
		if (!message.isEmpty())
			return message;
		// The default follows the current unlock mode and changes with it while nothing is saved.
		return context.getString(SettingsActivity.isGestureMode(context)
				? StringResources.default_slider_message_gesture
				: StringResources.default_slider_message_slide);
	}

	/**
	 * True for 24-hour time; by default the system setting.
	 */
	public static boolean isTimeFormat(Context context) {
		// While nothing is stored, each read follows the system's current setting.
		return SettingsActivity.getPrefs(context).getBoolean("time_format",
				DateFormat.is24HourFormat(context));
	}

	public static String getDateFormat(Context context) {
		// A DateFormat.format pattern: short weekday, day number, short month.
		return SettingsActivity.getPrefs(context).getString("date_format", "EEE, d MMM");
	}

	public static void saveBoolean(Context context, String key, boolean value) {
		// All the savers use commit, which writes synchronously before returning.
		SettingsActivity.getPrefs(context).edit().putBoolean(key, value).commit();
	}

	public static void saveInt(Context context, String key, int value) {
		SettingsActivity.getPrefs(context).edit().putInt(key, value).commit();
	}

	public static void saveFloat(Context context, String key, float value) {
		SettingsActivity.getPrefs(context).edit().putFloat(key, value).commit();
	}

	public static void saveString(Context context, String key, String value) {
		SettingsActivity.getPrefs(context).edit().putString(key, value).commit();
	}

	/**
	 * Centres the view vertically in its RelativeLayout; the bottom alignment of the default
	 * message position is dropped, since it would win over the centring.
	 */
	public static void centerVertically(View view) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
		params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		// The top margin is reset so that an earlier dragged position does not push the view off
		// centre.
		params.topMargin = 0;
		view.setLayoutParams(params);
	}

	/**
	 * One step down for a text size: 1 sp less, but not below 8 sp.
	 */
	public static float shrinkSize(float size) {
		// For example, 9 gives 8, 8.5 gives 8, and 8 stays at 8.
		return Math.max(size - 1, 8f);
	}
}
