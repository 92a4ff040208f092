/*
 * Builds its choices when created: a default entry, a silent entry, then each notification sound
 * from RingtoneManager, with titles and Uri strings in matching order. The static converters turn
 * a stored string back into a Uri for SoundPlayer.play.
 */
package qlocker.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.AttributeSet;
import android.preference.ListPreference;

import java.util.ArrayList;

/**
 * Lets the user pick a sound from the system's notification sounds and stores its Uri string: the
 * empty string stands for silence, and nothing stored for the default sound.
 */
public class SoundPreference extends ListPreference {

	public SoundPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		ArrayList<CharSequence> titles = new ArrayList<CharSequence>();
		ArrayList<CharSequence> uris = new ArrayList<CharSequence>();
		titles.add("Default");
		uris.add(Settings.System.DEFAULT_NOTIFICATION_URI.toString());
		titles.add("Silent");
		// toUri turns this empty value into null, which play skips as silence.
		uris.add("");
		RingtoneManager manager = new RingtoneManager(context);
		manager.setType(RingtoneManager.TYPE_NOTIFICATION);
		Cursor cursor = manager.getCursor();
		while (cursor != null && cursor.moveToNext()) {
			titles.add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
			uris.add(manager.getRingtoneUri(cursor.getPosition()).toString());
		}
		// Closed once all rows are read; the loop also ends at once on a null cursor.
		if (cursor != null)
			cursor.close();
		setEntries(titles.toArray(new CharSequence[titles.size()]));
		setEntryValues(uris.toArray(new CharSequence[uris.size()]));
	}

	public static Uri toLockSoundUri(String uri) {
		return toUri(uri);
	}

	public static Uri toUnlockSoundUri(String uri) {
		return toUri(uri);
	}

	public static Uri toErrorSoundUri(String uri) {
		return toUri(uri);
	}

	/**
	 * null means nothing was stored and gives the default notification sound. "" gives null for
	 * silence, and any other string is parsed as it is.
	 */
	private static Uri toUri(String uri) {
		if (uri == null)
			return Settings.System.DEFAULT_NOTIFICATION_URI;
		return uri.isEmpty() ? null : Uri.parse(uri);
	}
}
