/*
 * Collects drawable identifier constants in one final class. Three fields, delete, gesture and
 * password, are bound to R.drawable. All the others are fixed int literals that do not follow
 * changes to the generated R class. GesturePreviewListener and GestureLockerMode read the R-bound
 * fields to set button images.
 */
package lockscreen.gesturezen;

public final class DrawableIds 
{
	/**
	 * GesturePreviewListener uses this for the button placed beside a drawn gesture preview, with
	 * the activity as its click listener.
	 */
	public static final int delete = R.drawable.delete;
	/**
	 * GestureLockerMode shows this on the recovery toggle while the passcode view is visible and
	 * icon switching is enabled, offering the way back to drawing.
	 */
	public static final int gesture = R.drawable.gesture;
	/**
	 * Fixed literal kept among the R-bound fields; numerically it falls between feedback and
	 * ic_launcher below.
	 */
	public static final int highlight = 2130837540;
	/**
	 * GestureLockerMode gives the recovery toggle this icon at creation, and again when it returns
	 * to the gesture overlay with icon switching enabled.
	 */
	public static final int password = R.drawable.password;
    /**
     * Every field from here on is a fixed literal listed in ascending order; some values in the
     * run are not used by any field.
     */
    public static final int battery = 2130837504;
    public static final int bolt = 2130837505;
    public static final int cast_ic_notification_0 = 2130837506;
    public static final int cast_ic_notification_1 = 2130837507;
    public static final int cast_ic_notification_2 = 2130837508;
    public static final int cast_ic_notification_connecting = 2130837509;
    public static final int cast_ic_notification_on = 2130837510;
    public static final int common_full_open_on_phone = 2130837511;
    public static final int common_ic_googleplayservices = 2130837512;
    public static final int common_signin_btn_icon_dark = 2130837513;
    public static final int common_signin_btn_icon_disabled_dark = 2130837514;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837515;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837516;
    public static final int common_signin_btn_icon_disabled_light = 2130837517;
    public static final int common_signin_btn_icon_focus_dark = 2130837518;
    public static final int common_signin_btn_icon_focus_light = 2130837519;
    public static final int common_signin_btn_icon_light = 2130837520;
    public static final int common_signin_btn_icon_normal_dark = 2130837521;
    public static final int common_signin_btn_icon_normal_light = 2130837522;
    public static final int common_signin_btn_icon_pressed_dark = 2130837523;
    public static final int common_signin_btn_icon_pressed_light = 2130837524;
    public static final int common_signin_btn_text_dark = 2130837525;
    public static final int common_signin_btn_text_disabled_dark = 2130837526;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837527;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837528;
    public static final int common_signin_btn_text_disabled_light = 2130837529;
    public static final int common_signin_btn_text_focus_dark = 2130837530;
    public static final int common_signin_btn_text_focus_light = 2130837531;
    public static final int common_signin_btn_text_light = 2130837532;
    public static final int common_signin_btn_text_normal_dark = 2130837533;
    public static final int common_signin_btn_text_normal_light = 2130837534;
    public static final int common_signin_btn_text_pressed_dark = 2130837535;
    public static final int common_signin_btn_text_pressed_light = 2130837536;
    public static final int feedback = 2130837538;
    public static final int ic_launcher = 2130837541;
    public static final int ic_plusone_medium_off_client = 2130837542;
    public static final int ic_plusone_small_off_client = 2130837543;
    public static final int ic_plusone_standard_off_client = 2130837544;
    public static final int ic_plusone_tall_off_client = 2130837545;
    public static final int ic_stat_notification = 2130837546;
    public static final int keypad = 2130837547;
    public static final int pick_image = 2130837549;
    public static final int powered_by_google_dark = 2130837550;
    public static final int powered_by_google_light = 2130837551;
    public static final int preference_color_widget = 2130837552;
    public static final int promotion_bg = 2130837553;
    public static final int promotion_bg_elem = 2130837554;
    public static final int rate = 2130837555;
    public static final int settings = 2130837556;
    public static final int share = 2130837557;
    public static final int text_center_h = 2130837558;
    public static final int text_center_v = 2130837559;
    public static final int text_color = 2130837560;
    public static final int text_dec = 2130837561;
    public static final int text_inc = 2130837562;
}
