package lockscreen.gesturezen.gesture;

import android.gesture.Gesture;

/**
 * Base state for controller.
 */
public abstract class GestureState {
	final GestureController controller;
	protected GestureListener listener;

	public GestureState(GestureController controller, GestureListener listener) {
		this.controller = controller;
		this.listener = listener;
	}

	abstract boolean isValid(Gesture gesture);

	/**
	 * Notify current mode & changed gesture.
	 */
	void accept(Gesture gesture) {
		listener.onGestureAccepted(gesture, mode());
	}

	/**
	 * Notify current mode.
	 */
	void reject() {
		listener.onGestureRejected(mode());
	}

	abstract int mode();
}
