package lockscreen.gesturezen.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Settings panel for one item of the editor. The panel does not dim the screen, so changes show on
 * the item at once; it opens on the half of the screen away from the anchor (the edited item) and
 * can be dragged by its background.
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
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = createView();
		view.setOnTouchListener(this);
		setContentView(view);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The battery dialog has no anchor while the battery is hidden; the panel then stays
		// centred.
		if (anchor != null) {
			int[] location = new int[2];
			anchor.getLocationOnScreen(location);
			boolean anchorOnTop = location[1] + anchor.getHeight() / 2 < anchor.getRootView()
					.getHeight() / 2;
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.gravity = (anchorOnTop ? Gravity.BOTTOM : Gravity.TOP)
					| Gravity.CENTER_HORIZONTAL;
			params.x = 0;
			params.y = 0;
			getWindow().setAttributes(params);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_MOVE) {
			WindowManager.LayoutParams params = getWindow().getAttributes();
			int dy = (int) (event.getRawY() - lastY);
			// With bottom gravity y is measured upwards from the bottom edge.
			params.x += (int) (event.getRawX() - lastX);
			params.y += (params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? -dy
					: dy;
			getWindow().setAttributes(params);
		}
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			lastX = event.getRawX();
			lastY = event.getRawY();
		}
		return true;
	}
}
