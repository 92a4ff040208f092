/*
 * Forwards gesture results to a GestureActivity: a match calls onGestureMatched, and a miss plays
 * the error sound if a player exists, then shows the recovery button when a recovery password is
 * set and no button exists yet, so it appears only once.
 */
package lockscreen.gesturezen;

import android.gesture.Gesture;

import lockscreen.gesturezen.gesture.GestureListener;

public final class GestureActivityListener implements GestureListener {
	final GestureActivity activity;
	
	public GestureActivityListener (GestureActivity activity) {
		this.activity = activity;
	}
	
	@Override 
	public final void onGestureAccepted(Gesture gesture, int mode) {
  		activity.onGestureMatched();
	}

	@Override
	public final void onGestureRejected(int mode) {
		if(activity.player != null) activity.player.play(SettingsSoundActivity.getErrorSoundUri(activity));
		if(activity.recoveryButton == null && SettingsActivity.getRecoveryPassword(activity) != null) GestureActivity.showRecoveryButton(activity);
	}
}
