/*
 * Re-exports ids from R.id under the same names, for findViewById and for comparisons with
 * View.getId or MenuItem.getItemId. R.id gathers every android:id declared in resources together
 * with the names of enum and flag values declared in attributes, so an entry here need not name a
 * view. Unlike StringResources, the fields follow no alphabetical order, and lookups go by field
 * name alone.
 */
package lockscreen.gesturezen;

public final class ViewIdResources {
	/**
	 * id resources
	 */
	public static final int main = R.id.main;
	/**
	 * findViewById returns null when the id is not in the hierarchy it searches, so the layout
	 * holding the view must be inflated before these ids are looked up.
	 */
	public static final int widget = R.id.widget;
	public static final int keypad = R.id.keypad;
	public static final int indicator = R.id.indicator;
	public static final int battery = R.id.battery;
	public static final int dec = R.id.dec;
	public static final int inc = R.id.inc;
	public static final int reset_position = R.id.reset_position;
	public static final int dt_center_v = R.id.dt_center_v;
	public static final int dt_center_h = R.id.dt_center_h;
	/**
	 * time_format, time_color and date_color share names with StringResources entries but hold
	 * R.id values, which identify views and yield no text.
	 */
	public static final int time_format = R.id.time_format;
	public static final int time_dec = R.id.time_dec;
	public static final int time_inc = R.id.time_inc;
	public static final int time_color = R.id.time_color;
	public static final int date_format = R.id.date_format;
	public static final int date_dec = R.id.date_dec;
	public static final int date_inc = R.id.date_inc;
	public static final int date_color = R.id.date_color;
	public static final int msg = R.id.msg;
	public static final int slider = R.id.slider;
	public static final int msg_dec = R.id.msg_dec;
	public static final int msg_color = R.id.msg_color;
	public static final int msg_inc = R.id.msg_inc;
	public static final int msg_center_v = R.id.msg_center_v;
	public static final int msg_center_h = R.id.msg_center_h;
	public static final int adjust_height = R.id.adjust_height;
	public static final int adjust_width = R.id.adjust_width;
	/**
	 * Holds R.id.background, a different id from LayoutResources.background, which is
	 * R.layout.background.
	 */
	public static final int background = R.id.background;
	public static final int title = R.id.title;
	public static final int subtitle = R.id.subtitle;
	public static final int fits_system_windows = R.id.fits_system_windows;
	public static final int gestures_overlay = R.id.gestures_overlay;
	public static final int dt = R.id.dt;
	public static final int time = R.id.time;
	public static final int date = R.id.date;
	public static final int root = R.id.root;
	/**
	 * Holds R.id.settings, a different id from XmlResources.settings.
	 */
	public static final int settings = R.id.settings;
	public static final int new_gesture_preview = R.id.new_gesture_preview;

	public static final int cast_notification_id = R.id.cast_notification_id;

	public static final int left = R.id.left;
	public static final int right = R.id.right;

	public static final int none = R.id.none;
	public static final int hybrid = R.id.hybrid;
	public static final int normal = R.id.normal;
	public static final int satellite = R.id.satellite;
	public static final int terrain = R.id.terrain;
	public static final int holo_dark = R.id.holo_dark;
	public static final int holo_light = R.id.holo_light;
	public static final int production = R.id.production;
	public static final int sandbox = R.id.sandbox;
	public static final int strict_sandbox = R.id.strict_sandbox;
	public static final int test = R.id.test;

	public static final int admob_banner = R.id.admob_banner;
	
	/**
	 * Field names copy the R.id names exactly, camel case included, as with selectionDetails and
	 * buyButton here.
	 */
	public static final int selectionDetails = R.id.selectionDetails;
	public static final int buyButton = R.id.buyButton;
	/**
	 * These are R.id values, not the LayoutParams constants MATCH_PARENT and WRAP_CONTENT, which
	 * are -1 and -2; passing one of these ids as a width or height gives a size equal to the id's
	 * large positive value.
	 */
	public static final int match_parent = R.id.match_parent;
	public static final int wrap_content = R.id.wrap_content;
	public static final int book_now = R.id.book_now;
	public static final int buy_now = R.id.buy_now;
	public static final int buy_with = R.id.buy_with;
	public static final int buy_with_google = R.id.buy_with_google;
	public static final int donate_with = R.id.donate_with;
	public static final int donate_with_google = R.id.donate_with_google;
	public static final int logo_only = R.id.logo_only;
	public static final int classic = R.id.classic;
	public static final int google_wallet_classic = R.id.google_wallet_classic;
	public static final int google_wallet_grayscale = R.id.google_wallet_grayscale;
	public static final int google_wallet_monochrome = R.id.google_wallet_monochrome;
	public static final int grayscale = R.id.grayscale;
	public static final int monochrome = R.id.monochrome;
	public static final int slide = R.id.slide;
	public static final int backgrounds = R.id.backgrounds;
	public static final int set_background = R.id.set_background;
	public static final int rate = R.id.rate;
	public static final int share = R.id.share;
	public static final int feedback = R.id.feedback;
	public static final int color_picker_view = R.id.color_picker_view;
	public static final int text_hex_wrapper = R.id.text_hex_wrapper;
	public static final int hex_val = R.id.hex_val;
	public static final int old_color_panel = R.id.old_color_panel;
	public static final int new_color_panel = R.id.new_color_panel;
	public static final int slider_preference_seekbar = R.id.slider_preference_seekbar;
	public static final int help = R.id.help;

	public static final int pro = R.id.pro;
	public static final int show_battery = R.id.show_battery;
}
