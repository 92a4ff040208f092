package lockscreen.gesturezen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

/**
 * Test helper: draws one stroke through the given x,y pairs on a view, as a finger would, and waits
 * until a gesture overlay has reported it.
 */
final class Strokes {
	static final float[] ZIGZAG = { 40, 100, 200, 100, 40, 260, 200, 260 };
	/** The zigzag as a hand draws it again: close, never the same. */
	static final float[] ZIGZAG_AGAIN = { 44, 104, 204, 98, 36, 262, 206, 258 };
	static final float[] CHECK = { 40, 150, 110, 260, 240, 60 };
	static final float[] LINE = { 160, 40, 161, 170, 162, 300 };

	/**
	 * xy holds x,y pairs, starting with the touch-down point. Each segment is split into 10 moves,
	 * 10 ms apart. For example, 40,100 to 200,100 moves through x=56, 72, … 200.
	 */
	static void draw(View view, float... xy) {
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
		long time = down;
		for (int i = 2; i < xy.length; i += 2)
			for (int step = 1; step <= 10; step++) {
				float x = xy[i - 2] + (xy[i] - xy[i - 2]) * step / 10;
				float y = xy[i - 1] + (xy[i + 1] - xy[i - 1]) * step / 10;
				view.dispatchTouchEvent(MotionEvent.obtain(down, time += 10, MotionEvent.ACTION_MOVE, x, y, 0));
			}
		view.dispatchTouchEvent(MotionEvent.obtain(down, time + 10, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
		// One second of main-looper time lets the overlay's delayed handling of the stroke run
		// before the caller checks results.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
