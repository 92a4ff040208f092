/*
 * Closes a GestureActivity with RESULT_OK as soon as a gesture is accepted; a rejected gesture
 * only plays the error sound, if a player exists, and leaves the activity open for another try.
 */
package lockscreen.gesturezen;

import android.app.Activity;
import android.gesture.Gesture;

import lockscreen.gesturezen.gesture.GestureListener;

public final class GestureFinishListener implements GestureListener {
	final GestureActivity activity;
	
	public GestureFinishListener (GestureActivity activity) {
		this.activity = activity;
	}
	
	@Override 
	public final void onGestureAccepted(Gesture gesture, int mode) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public final void onGestureRejected(int mode) {
		if(activity.player != null) activity.player.play(SettingsSoundActivity.getErrorSoundUri(activity));
	}
}
