/*
 * Forwards gesture results to a GestureActivity: a match calls onRetryGestureMatched, and a miss
 * plays the error sound if a player exists and shows the recovery button once, when a recovery
 * password is set.
 */
package lockscreen.gesturezen;

import android.gesture.Gesture;

import lockscreen.gesturezen.gesture.GestureListener;

public final class GestureRetryListener implements GestureListener {
	final GestureActivity activity;
	
	public GestureRetryListener (GestureActivity activity) {
		this.activity = activity;
	}
	
	@Override 
	public final void onGestureAccepted(Gesture gesture, int mode) {
  		activity.onRetryGestureMatched();
	}

	@Override
	public final void onGestureRejected(int mode) {
		if(activity.player != null) activity.player.play(SettingsSoundActivity.getErrorSoundUri(activity));
		if(activity.recoveryButton == null && SettingsActivity.getRecoveryPassword(activity) != null) GestureActivity.showRecoveryButton(activity);
	}
}
