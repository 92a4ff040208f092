/*
 * Re-exports the string resource ids from R.string under the same names. Each value is an id, so
 * text comes from Context.getString or an id-taking overload such as TextView.setText(int);
 * String.valueOf on one yields only the number.
 */
package lockscreen.gesturezen;

public final class StringResources {
	/**
	 * string resources
	 */
	public static final int accept = R.string.accept;
	public static final int add_password = R.string.add_password;
	public static final int app_name = R.string.app_name;
	/**
	 * Each line reads an R.string field of the same name, so removing or renaming a string
	 * resource stops this class from compiling until the matching line is changed too.
	 */
	public static final int auth_google_play_services_client_facebook_display_name = R.string.auth_google_play_services_client_facebook_display_name;
	public static final int auth_google_play_services_client_google_display_name = R.string.auth_google_play_services_client_google_display_name;
	public static final int cast_notification_connected_message = R.string.cast_notification_connected_message;
	public static final int cast_notification_connecting_message = R.string.cast_notification_connecting_message;
	public static final int cast_notification_disconnect = R.string.cast_notification_disconnect;
	public static final int change_background = R.string.change_background;
	public static final int change_gesture = R.string.change_gesture;
	public static final int change_password = R.string.change_password;
	public static final int com_crashlytics_android_build_id = R.string.com_crashlytics_android_build_id;
	public static final int common_android_wear_notification_needs_update_text = R.string.common_android_wear_notification_needs_update_text;
	public static final int common_android_wear_update_text = R.string.common_android_wear_update_text;
	public static final int common_android_wear_update_title = R.string.common_android_wear_update_title;
	public static final int common_google_play_services_api_unavailable_text = R.string.common_google_play_services_api_unavailable_text;
	public static final int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;
	public static final int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;
	public static final int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;
	public static final int common_google_play_services_error_notification_requested_by_msg = R.string.common_google_play_services_error_notification_requested_by_msg;
	public static final int common_google_play_services_install_button = R.string.common_google_play_services_install_button;
	public static final int common_google_play_services_install_text_phone = R.string.common_google_play_services_install_text_phone;
	public static final int common_google_play_services_install_text_tablet = R.string.common_google_play_services_install_text_tablet;
	public static final int common_google_play_services_install_title = R.string.common_google_play_services_install_title;
	public static final int common_google_play_services_invalid_account_text = R.string.common_google_play_services_invalid_account_text;
	public static final int common_google_play_services_invalid_account_title = R.string.common_google_play_services_invalid_account_title;
	public static final int common_google_play_services_needs_enabling_title = R.string.common_google_play_services_needs_enabling_title;
	public static final int common_google_play_services_network_error_text = R.string.common_google_play_services_network_error_text;
	public static final int common_google_play_services_network_error_title = R.string.common_google_play_services_network_error_title;
	public static final int common_google_play_services_notification_needs_update_title = R.string.common_google_play_services_notification_needs_update_title;
	public static final int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;
	public static final int common_google_play_services_sign_in_failed_text = R.string.common_google_play_services_sign_in_failed_text;
	public static final int common_google_play_services_sign_in_failed_title = R.string.common_google_play_services_sign_in_failed_title;
	public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
	public static final int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;
	public static final int common_google_play_services_unsupported_title = R.string.common_google_play_services_unsupported_title;
	public static final int common_google_play_services_update_button = R.string.common_google_play_services_update_button;
	public static final int common_google_play_services_update_text = R.string.common_google_play_services_update_text;
	public static final int common_google_play_services_update_title = R.string.common_google_play_services_update_title;
	public static final int common_google_play_services_updating_text = R.string.common_google_play_services_updating_text;
	public static final int common_google_play_services_updating_title = R.string.common_google_play_services_updating_title;
	public static final int common_open_on_phone = R.string.common_open_on_phone;
	public static final int common_signin_button_text = R.string.common_signin_button_text;
	public static final int common_signin_button_text_long = R.string.common_signin_button_text_long;
	/**
	 * connect is also a name in LayoutResources, but there it holds R.layout.connect; the two ids
	 * differ and both are ints, so passing the wrong one compiles and then loads the wrong
	 * resource.
	 */
	public static final int connect = R.string.connect;
	public static final int create_calendar_message = R.string.create_calendar_message;
	public static final int create_calendar_title = R.string.create_calendar_title;
	/**
	 * date_color, time_color and time_format also exist in ViewIdResources as R.id values; only
	 * these R.string ones yield text through getString.
	 */
	public static final int date_color = R.string.date_color;
	public static final int decline = R.string.decline;
	public static final int default_lock_delay = R.string.default_lock_delay;
	public static final int default_slider_message_gesture = R.string.default_slider_message_gesture;
	public static final int default_slider_message_slide = R.string.default_slider_message_slide;
	public static final int default_unlock_animation = R.string.default_unlock_animation;
	public static final int enable_gesture = R.string.enable_gesture;
	public static final int enable_locker = R.string.enable_locker;
	public static final int enable_sound = R.string.enable_sound;
	public static final int error_sound = R.string.error_sound;
	public static final int feedback_email = R.string.feedback_email;
	public static final int gesture_color = R.string.gesture_color;
	public static final int keypad_icon = R.string.keypad_icon;
	public static final int keypad_icon_summary_off = R.string.keypad_icon_summary_off;
	public static final int keypad_icon_summary_on = R.string.keypad_icon_summary_on;
	public static final int lock_sound = R.string.lock_sound;
	/**
	 * The int is only the id; getString(lock_sound_key) returns the text, and the id and the text
	 * are never interchangeable, which holds for unlock_sound_key as well.
	 */
	public static final int lock_sound_key = R.string.lock_sound_key;
	/**
	 * locker is also a name in LayoutResources, where it holds R.layout.locker instead.
	 */
	public static final int locker = R.string.locker;
	public static final int multiprocess_preferences_authority = R.string.multiprocess_preferences_authority;
	public static final int overlay_service = R.string.overlay_service;
	public static final int press_color_to_apply = R.string.press_color_to_apply;
	public static final int preview = R.string.preview;
	public static final int share_message = R.string.share_message;
	public static final int show_gesture = R.string.show_gesture;
	public static final int slider_color = R.string.slider_color;
	public static final int slider_message = R.string.slider_message;
	public static final int sound_settings = R.string.sound_settings;
	public static final int store_picture_message = R.string.store_picture_message;
	public static final int store_picture_title = R.string.store_picture_title;
	public static final int tds = R.string.tds;
	public static final int time_color = R.string.time_color;
	public static final int time_format = R.string.time_format;
	public static final int unlock_animation = R.string.unlock_animation;
	public static final int unlock_sound = R.string.unlock_sound;
	public static final int unlock_sound_key = R.string.unlock_sound_key;
	/**
	 * Last because w is the highest first letter among these names.
	 */
	public static final int wallet_buy_button_place_holder = R.string.wallet_buy_button_place_holder;
}
