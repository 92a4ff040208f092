package lockscreen.gesturezen.editor;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Moves a view of a RelativeLayout with the finger and lets the saver store its position when the
 * drag ends. Every event also goes to the detector, so a tap still reaches it; starting a drag
 * cancels the tap.
 */
final class DragTouchListener implements View.OnTouchListener {

	final GestureDetector detector;
	final PositionSaver saver;
	/**
	 * Movement below this many pixels on both axes still counts as a tap.
	 */
	private final int touchSlop;
	private float downX;
	private float downY;
	private int startLeft;
	private int startTop;
	private boolean dragging;

	DragTouchListener(Context context, GestureDetector detector, PositionSaver saver) {
		this.detector = detector;
		this.saver = saver;
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Each event goes to the detector first, including the down that arms its tap.
		detector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Raw screen coordinates are used because the view moves under the finger and would
			// shift view-relative ones.
			downX = event.getRawX();
			downY = event.getRawY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE: {
			float dx = event.getRawX() - downX;
			float dy = event.getRawY() - downY;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v
					.getLayoutParams();
			if (!dragging) {
				if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop)
					break;
				// From now on margins alone place the view, starting where it is drawn.
				dragging = true;
				// The view follows the finger, so the detector would still see a tap.
				MotionEvent cancel = MotionEvent.obtain(event);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				detector.onTouchEvent(cancel);
				cancel.recycle();
				// Centring and bottom alignment would override the margins, so they are cleared.
				params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
				params.removeRule(RelativeLayout.CENTER_VERTICAL);
				params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.bottomMargin = 0;
				// Taken once from the drawn position, so the view does not jump on the first move.
				startLeft = v.getLeft();
				startTop = v.getTop();
			}
			// Example: a view at left 100 dragged 30 px right gets leftMargin 130.
			params.leftMargin = startLeft + (int) dx;
			params.topMargin = startTop + (int) dy;
			v.setLayoutParams(params);
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Only a real drag is saved; a tap never writes a position.
			if (dragging)
				saver.save(v);
			dragging = false;
			break;
		default:
			break;
		}
		// Consumes every event, so the view keeps receiving the rest of the gesture.
		return true;
	}
}
