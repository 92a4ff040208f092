/*
 * Turns a single tap on an editor item into activity.showDialog with the id given at construction.
 */
package lockscreen.gesturezen.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Opens the item's settings dialog on a single tap.
 */
final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

	final EditorActivity activity;
	final int dialogId;

	TapGestureListener(EditorActivity activity, int dialogId) {
		this.activity = activity;
		this.dialogId = dialogId;
	}

	/**
	 * Returning true marks the down as handled, so a view passing on that result gets the later
	 * tap.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		activity.showDialog(dialogId);
		return true;
	}
}
