/*
 * First stage of defining a gesture: the title asks for a new gesture, and each drawing is checked
 * against a fresh temp library copied from a raw resource. A drawing that is not a straight line
 * is added to that library. Control then passes to RedrawState, which asks for the same gesture
 * again with the same stroke count.
 */
package lockscreen.gesturezen.gesture;

import android.gesture.Gesture;
import android.gesture.GestureLibrary;

/**
 * Drawing gesture from scratch, allows gestures with more than 1 stroke
 */
final class CreateState extends GestureState {
	private GestureLibrary library;

	public CreateState(GestureController controller, GestureListener listener) {
		super(controller, listener);
		if (controller.titleView != null)
			controller.titleView.setText("Create new gesture");
		controller.setSubtitle("");
		library = GestureStore.createTempLibrary(controller.overlay.getContext());
	}

	@Override
	final boolean isValid(Gesture gesture) {
		return !GestureStore.isStraightLine(library, gesture);
	}

	@Override
	final void accept(Gesture gesture) {
		super.accept(gesture);
		GestureStore.addToLibrary(library, gesture);
		controller.state = new RedrawState(controller, listener, library,
				gesture.getStrokesCount(), "Redraw new gesture");
	}

	@Override
	final void reject() {
		super.reject();
		controller.setSubtitle("Straight line cannot be gesture");
	}

	@Override
	final int mode() {
		return 0;
	}
}
