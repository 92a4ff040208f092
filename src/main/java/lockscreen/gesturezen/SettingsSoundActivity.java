/*
 * Shows the sound preference screen and offers static readers for the same settings, all kept in
 * the shared preferences file named ui. The lock and unlock sound keys come from string resources
 * while the enable and error keys are literals. Each stored string, null when unset, is turned
 * into a Uri by SoundPreference.
 */
package lockscreen.gesturezen;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import qlocker.common.utils.SoundPreference;

public class SettingsSoundActivity extends PreferenceActivity { 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before addPreferencesFromResource so the screen writes to the ui file that the
        // static getters read.
        this.getPreferenceManager().setSharedPreferencesName("ui");
        this.addPreferencesFromResource(XmlResources.settings_sound);
        // Runs after the preferences are loaded; subclasses override it to change the content
        // view.
        onSoundSettingsReady();
    }
    
    protected void onSoundSettingsReady() {   	
    }

	public static boolean isSoundEnabled(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("ui", Context.MODE_PRIVATE);
		// With no saved value, sound counts as enabled.
		return prefs.getBoolean("enable_sound", true);
	}
    
	public static Uri getLockSoundUri(Context context) {
		String key = context.getString(StringResources.lock_sound_key);
		SharedPreferences prefs = context.getSharedPreferences("ui", Context.MODE_PRIVATE);
		String uri = prefs.getString(key, null);
		return SoundPreference.toLockSoundUri(uri);
	}

	public static Uri getUnlockSoundUri(Context context) {
		String key = context.getString(StringResources.unlock_sound_key);
		SharedPreferences prefs = context.getSharedPreferences("ui", Context.MODE_PRIVATE);
		String uri = prefs.getString(key, null);
		return SoundPreference.toUnlockSoundUri(uri);
	}
	
	public static Uri getErrorSoundUri(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("ui", Context.MODE_PRIVATE);
		String uri = prefs.getString("error_sound", null);
		return SoundPreference.toErrorSoundUri(uri);
	}
}
