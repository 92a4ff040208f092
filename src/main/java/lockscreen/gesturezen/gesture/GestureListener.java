package lockscreen.gesturezen.gesture;

import android.gesture.Gesture;

/**
 * Notifier for gesture states.
 */
public interface GestureListener {
	/**
	 * Called when a gesture is rejected in the given mode.
	 */
	void onGestureRejected(int mode);

	/**
	 * Called when a gesture is accepted in the given mode.
	 */
	void onGestureAccepted(Gesture gesture, int mode);
}
