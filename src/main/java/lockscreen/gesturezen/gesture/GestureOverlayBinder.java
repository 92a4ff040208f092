package lockscreen.gesturezen.gesture;

import android.gesture.GestureOverlayView;

/**
 * Lets a bare overlay, with no title or subtitle around it, match the stored gesture.
 */
public final class GestureOverlayBinder {
	private final GestureOverlayView overlay;

	public GestureOverlayBinder(GestureOverlayView overlay) {
		this.overlay = overlay;
	}

	/**
	 * The controller finds the overlay by its own id, so the overlay must carry gestures_overlay.
	 */
	public void bind(GestureListener listener) {
		// Each call starts a new controller on the same overlay.
		new GestureController(overlay).startDraw(listener);
	}
}
