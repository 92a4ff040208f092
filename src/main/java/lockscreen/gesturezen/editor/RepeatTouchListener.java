package lockscreen.gesturezen.editor;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for a button that repeats while held: onStart on press, onStep at once and then
 * every 100 ms after a 400 ms delay, onStop on release or cancel.
 */
abstract class RepeatTouchListener implements View.OnTouchListener {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private View view;
	/**
	 * The view is kept from DOWN because the runnable has no other way to reach it.
	 */
	private final Runnable repeat = new Runnable() {
		@Override
		public void run() {
			onStep(view);
			// The runnable reposts itself until UP or CANCEL removes it.
			handler.postDelayed(this, 100);
		}
	};

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			view = v;
			v.setPressed(true);
			onStart(v);
			onStep(v);
			// Holding the button for 1 s steps at 0, 400, 500, … 1000 ms, which is 8 steps.
			handler.postDelayed(repeat, 400);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			handler.removeCallbacks(repeat);
			v.setPressed(false);
			onStop(v);
			break;
		default:
			break;
		}
		// Returning true is needed so that UP and CANCEL reach this listener; otherwise the repeat
		// would never stop.
		return true;
	}

	protected abstract void onStart(View v);

	protected abstract void onStep(View v);

	protected abstract void onStop(View v);
}
