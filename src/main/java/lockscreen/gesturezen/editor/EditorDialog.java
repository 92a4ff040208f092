package lockscreen.gesturezen.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Settings panel for one item of the editor. The panel does not dim the screen, so changes show on
 * the item at once, and it can be dragged by its background.
 */
public abstract class EditorDialog extends Dialog implements View.OnTouchListener {

	View anchor;
	private float lastX;
	private float lastY;

	public EditorDialog(Context context, View anchor) {
		super(context);
		this.anchor = anchor;
		if (context instanceof Activity)
			setOwnerActivity((Activity) context);
	}

	/**
	 * Builds the panel's content.
	 */
	protected abstract View createView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature has to be requested before setContentView, which Android enforces by
		// throwing.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = createView();
		view.setOnTouchListener(this);
		setContentView(view);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_MOVE) {
			WindowManager.LayoutParams params = getWindow().getAttributes();
			// Raw screen coordinates are used because the window itself moves, so view-relative
			// coordinates would shift with every step.
			params.x += (int) (event.getRawX() - lastX);
			params.y += (int) (event.getRawY() - lastY);
			getWindow().setAttributes(params);
		}
		// DOWN records the start point, so the first MOVE measures from the touch and not from an
		// old drag.
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			lastX = event.getRawX();
			lastY = event.getRawY();
		}
		// Returning true keeps the MOVE events coming after DOWN.
		return true;
	}
}
