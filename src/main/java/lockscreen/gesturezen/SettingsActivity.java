/*
 * Shows the settings list and reacts to its clicks and checkbox changes, and gives every other
 * class static reads and writes of the "ui" preferences. Switching the lock screen or gesture
 * unlock may first send the user to GestureActivity under request 512011, with the extra
 * "extra.GESTURE_STATE" set to 0, 2 or 3. onActivityResult reads that state back and sets the
 * checkbox the change was held for. Lock screen on or off starts or stops LockerService. Gesture
 * recovery counts as enabled when the gesture library holds an entry named "gesture".
 */
package lockscreen.gesturezen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.gesture.Gesture;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.provider.Settings;

import java.io.IOException;

import lockscreen.gesturezen.gesture.GestureStore;
import net.margaritov.preference.colorpicker.ColorPickerDialog;
import net.margaritov.preference.colorpicker.OnColorChangedListener;

/**
 * Settings screen; every setting lives in the shared preferences file named "ui".
 */
public class SettingsActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the preferences are loaded, as in SettingsSoundActivity.
		getPreferenceManager().setSharedPreferencesName("ui");
		addPreferencesFromResource(XmlResources.settings);
		findPreference("enable_locker").setOnPreferenceChangeListener(this);
		findPreference("enable_gesture").setOnPreferenceChangeListener(this);
		// The else branch of onPreferenceClick serves the last key here, "sound_settings".
		for (String key : new String[] { "change_gesture", "change_password", "gesture_color", "sound_settings" })
			findPreference(key).setOnPreferenceClickListener(this);
		updatePasswordTitle();
		// Runs after every preference is found and wired, so a subclass that overrides it can rely
		// on them.
		onSettingsReady();
	}

	protected void onSettingsReady() {
	}

	protected void openSoundSettings() {
		startActivity(new Intent(this, SettingsSoundActivity.class));
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		String key = preference.getKey();
		if (key.equals("change_gesture")) {
			new AlertDialog.Builder(this).setTitle(StringResources.change_gesture)
					.setMessage(isRecoveryEnabled(this) ? "Draw the current gesture, then the new one twice." : "Draw the new gesture twice.")
					.setPositiveButton(android.R.string.ok, new OpenGestureClickListener(this))
					.setNegativeButton(android.R.string.cancel, null).show();
		} else if (key.equals("change_password")) {
			new AlertDialog.Builder(this).setTitle(preference.getTitle())
					.setMessage(getRecoveryPassword(this) != null ? "Enter the current password, then the new one twice." : "Enter the new password twice.")
					.setPositiveButton(android.R.string.ok, new OpenPasswordClickListener(this))
					.setNegativeButton(android.R.string.cancel, null).show();
		} else if (key.equals("gesture_color")) {
			// The picker opens on the colour in use now, which is the stored one or the default
			// colour resource.
			ColorPickerDialog picker = new ColorPickerDialog(this, getGestureColor(this), getString(StringResources.gesture_color));
			picker.listener = new OnColorChangedListener() {
				@Override
				public void onColorChanged(int color) {
					// Committed at once, since the lock screen reads the colour from these
					// preferences whenever it builds.
					getPrefs(SettingsActivity.this).edit().putInt("gesture_color", color).commit();
				}
			};
			picker.show();
		} else {
			openSoundSettings();
		}
		return true;
	}

	/**
	 * Turning the lock screen or gesture unlock off while a gesture guards it asks for the gesture
	 * first (states 3 and 2); gesture unlock turns on only once a gesture is stored.
	 */
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// Returning false keeps the checkbox as it was; the gesture screen's result sets it later.
		// Example: gesture unlock on, gesture stored, lock screen turned off gives guarded true,
		// so state 3 opens.
		boolean on = (Boolean) newValue;
		boolean guarded = isGestureMode(this) && isRecoveryEnabled(this);
		if (preference.getKey().equals("enable_gesture")) {
			// Turning on with a gesture stored, or off while unguarded, is accepted at once;
			// otherwise state 0 creates a gesture or state 2 confirms it.
			if (on ? isRecoveryEnabled(this) : !guarded)
				return true;
			openGesture(on ? 0 : 2);
			return false;
		}
		if (!on && guarded) {
			openGesture(3);
			return false;
		}
		// Reached when the lock screen is turned on, or turned off while no gesture guards it.
		enableLocker(on);
		return true;
	}

	private void openGesture(int state) {
		// Every gesture state uses the same request code; the state comes back in the result's
		// extra.
		startActivityForResult(new Intent(this, GestureActivity.class).putExtra("extra.GESTURE_STATE", state), 512011);
	}

	private void enableLocker(boolean on) {
		Intent service = new Intent(this, LockerService.class);
		if (!on) {
			stopService(service);
			return;
		}
		// The lock screen shows over other apps only with the user's leave.
		if (!Settings.canDrawOverlays(this))
			startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
		// The service is started right after the permission screen opens, without waiting for the
		// user's choice.
		startService(service);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK)
			return;
		if (requestCode == 512011) {
			// A missing result intent counts as state 0, which checks gesture unlock on.
			int state = data == null ? 0 : data.getIntExtra("extra.GESTURE_STATE", 0);
			if (state == 3) {
				((CheckBoxPreference) findPreference("enable_locker")).setChecked(false);
				enableLocker(false);
			} else
				((CheckBoxPreference) findPreference("enable_gesture")).setChecked(state == 0);
		} else if (requestCode == 512012)
			updatePasswordTitle();
	}

	private void updatePasswordTitle() {
		// The title depends on whether a recovery password is stored, so it is refreshed here and
		// after request 512012 returns OK.
		findPreference("change_password").setTitle(getRecoveryPassword(this) == null ? StringResources.add_password : StringResources.change_password);
	}

	public static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("ui", Context.MODE_PRIVATE);
	}

	public static SharedPreferences getSettings(Context context) {
		return getPrefs(context);
	}

	public static boolean isGestureMode(Context context) {
		return getPrefs(context).getBoolean("enable_gesture", false);
	}

	public static boolean isGestureVisible(Context context) {
		return getPrefs(context).getBoolean("show_gesture", true);
	}

	public static int getGestureColor(Context context) {
		// With nothing picked yet the colour comes from the default_gesture_color resource.
		return getPrefs(context).getInt("gesture_color", context.getColor(ColorIds.default_gesture_color));
	}

	public static boolean isIconSwitchEnabled(Context context) {
		return getPrefs(context).getBoolean("keypad_icon", true);
	}

	public static String getRecoveryPassword(Context context) {
		// Null means no recovery password is set; the click dialog and the title both test for it.
		return getPrefs(context).getString("password", null);
	}

	public static void savePassword(Context context, String password) {
		getPrefs(context).edit().putString("password", password).commit();
	}

	/**
	 * A forgotten password can be passed by drawing the gesture, so recovery needs a stored one.
	 */
	public static boolean isRecoveryEnabled(Context context) {
		return GestureStore.getLibrary(context).getGestures("gesture") != null;
	}

	public static void savePasscodeLength(int length, Context context) {
		getPrefs(context).edit().putInt("passcode_length", length).commit();
	}

	public static int getPasscodeLength(Context context) {
		// Defaults to 4, the shortest choice in PasswordActivity's length dialog.
		return getPrefs(context).getInt("passcode_length", 4);
	}

	public static void saveGesture(Context context, Gesture gesture) throws IOException {
		GestureStore.save(context, gesture);
	}
}
