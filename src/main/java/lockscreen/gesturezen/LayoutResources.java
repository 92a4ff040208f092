/*
 * Re-exports the layout resource ids from R.layout under unchanged names, for passing to
 * setContentView or LayoutInflater.inflate.
 */
package lockscreen.gesturezen;

public final class LayoutResources {
	/**
	 * These ints are resource ids that can differ between builds, so persist none of them;
	 * background here is R.layout.background, not the view id ViewIdResources.background, and
	 * since both are plain ints the compiler won't catch a mix-up.
	 */
	public static final int background = R.layout.background;
	public static final int connect = R.layout.connect;
	public static final int dialog_color_picker = R.layout.dialog_color_picker;

	public static final int edit_battery = R.layout.edit_battery;
	public static final int edit_date_time = R.layout.edit_date_time;
	public static final int edit_help = R.layout.edit_help;
	public static final int edit_slider = R.layout.edit_slider;
	public static final int editor = R.layout.editor;
	public static final int gesture = R.layout.gesture;
	public static final int gesture_overlay = R.layout.gesture_overlay;

	public static final int locker = R.layout.locker;

	public static final int main_page = R.layout.main_page;
	public static final int passcode = R.layout.passcode;
	public static final int password = R.layout.password;

	public static final int preference_color_widget = R.layout.preference_color_widget;
	public static final int promotion_banner = R.layout.promotion_banner;
	public static final int promotion_item = R.layout.promotion_item;
	public static final int slider_preference_dialog = R.layout.slider_preference_dialog;
}
