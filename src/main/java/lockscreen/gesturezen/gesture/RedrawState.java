/*
 * Confirmation stage: a drawing is valid only if GestureStore.isMatch accepts it for the given
 * library and stroke count. The short constructor uses the stored gesture and its stroke count;
 * CreateState uses the long one with its temp library and the count just drawn. Acceptance
 * notifies the listener with mode 2 and clears the subtitle, and rejection shows a retry message.
 */
package lockscreen.gesturezen.gesture;

import android.gesture.Gesture;
import android.gesture.GestureLibrary;

/**
 * Redrawing gesture for creation or edition.
 */
class RedrawState extends GestureState {
	private GestureLibrary library;
	private int strokeCount;

	public RedrawState(GestureController controller, GestureListener listener) {
		this(controller, listener, GestureStore.getLibrary(controller.overlay
				.getContext()), GestureStore.getStrokeCount(controller.overlay
				.getContext()), "Draw current gesture");
	}

	public RedrawState(GestureController controller, GestureListener listener,
			GestureLibrary newLibrary, int newStrokesCount, String message) {
		super(controller, listener);
		if (controller.titleView != null)
			controller.titleView.setText(message);
		library = newLibrary;
		strokeCount = newStrokesCount;
	}

	@Override
	final boolean isValid(Gesture gesture) {
		return GestureStore.isMatch(library, strokeCount, gesture);
	}

	@Override
	void accept(Gesture gesture) {
		super.accept(gesture);
		controller.setSubtitle("");
	}

	@Override
	final void reject() {
		super.reject();
		controller.setSubtitle("Wrong gesture, please try again");
	}

	@Override
	int mode() {
		return 2;
	}

}
