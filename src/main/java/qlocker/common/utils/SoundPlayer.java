package qlocker.common.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays the lock, unlock and error sounds, one at a time.
 */
public final class SoundPlayer {
	private final Context context;
	private MediaPlayer mediaPlayer;

	public SoundPlayer(Context context) {
		this.context = context;
	}

	/**
	 * A null uri, a silent choice, plays nothing; a sound that cannot be opened is skipped.
	 */
	public void play(Uri uri) {
		if (uri == null)
			return;
		if (mediaPlayer != null)
			mediaPlayer.release();
		// MediaPlayer.create returns null when the sound cannot be opened.
		mediaPlayer = MediaPlayer.create(context, uri);
		if (mediaPlayer != null)
			mediaPlayer.start();
	}
}
