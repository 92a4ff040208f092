/*
 * Asks for the currently stored gesture first; once it matches, the listener gets mode 1 and the
 * controller moves on to CreateState to define a new one.
 */
package lockscreen.gesturezen.gesture;

import android.gesture.Gesture;

/**
 * Redraw and accept for further edit
 */
public final class CurrentGestureState extends RedrawState {
	public CurrentGestureState(GestureController controller,
			GestureListener listener) {
		super(controller, listener);
	}

	@Override
	final void accept(Gesture gesture) {
		super.accept(gesture);
		controller.state = new CreateState(controller, listener);
	}

	@Override
	final int mode() {
		return 1;
	}
}
