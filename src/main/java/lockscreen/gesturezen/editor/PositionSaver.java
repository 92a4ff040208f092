package lockscreen.gesturezen.editor;

import android.view.View;

/**
 * Stores the position of a view after it has been dragged.
 */
interface PositionSaver {
	/**
	 * v is the view that was moved; the position is read from v itself.
	 */
	void save(View v);
}
