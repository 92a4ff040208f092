package lockscreen.gesturezen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import lockscreen.gesturezen.gesture.CurrentGestureState;
import lockscreen.gesturezen.gesture.GestureController;
import qlocker.common.utils.SoundPlayer;

/**
 * Gesture screen. The extra "extra.GESTURE_STATE" picks the flow: 0 sets or changes the gesture,
 * 1 confirms it for the password recovery, 2 and 3 confirm it before gesture unlock or the lock
 * screen is turned off.
 */
public class GestureActivity extends Activity implements View.OnClickListener {
	/**
	 * Read once from the intent and sent back in the result, so the caller knows which flow
	 * finished.
	 */
	int gestureState;
	SoundPlayer player;
	View recoveryButton;
	ImageView gesturePreview;
	ImageView deleteButton;
	private GestureController controller;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.gesture);
		// A missing extra means 0, the set or change flow.
		gestureState = getIntent().getIntExtra("extra.GESTURE_STATE", 0);
		// player stays null while sound is off.
		if (SettingsSoundActivity.isSoundEnabled(this))
			player = new SoundPlayer(this);
		controller = new GestureController(findViewById(ViewIdResources.fits_system_windows));
		if (gestureState == 1)
			controller.startDraw(new GestureFinishListener(this));
		else if (gestureState == 2)
			controller.startDraw(new GestureActivityListener(this));
		else if (gestureState == 3)
			controller.startDraw(new GestureRetryListener(this));
		else if (SettingsActivity.isRecoveryEnabled(this))
			// a stored gesture is drawn first, then the new one
			controller.state = new CurrentGestureState(controller, new GesturePreviewListener(this));
		else
			controller.startCreate(new GesturePreviewListener(this));
	}

	void onGestureMatched() {
		finishWithState();
	}

	void onRetryGestureMatched() {
		finishWithState();
	}

	/**
	 * Echoing the state lets one request code serve every flow in the caller.
	 */
	private void finishWithState() {
		setResult(Activity.RESULT_OK, new Intent().putExtra("extra.GESTURE_STATE", gestureState));
		finish();
	}

	/**
	 * The screen layout must be a RelativeLayout; the button sits at its bottom right.
	 */
	static void showRecoveryButton(GestureActivity activity) {
		Button button = new Button(activity);
		button.setText("Forgot gesture?");
		button.setOnClickListener(activity);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		((RelativeLayout) activity.findViewById(ViewIdResources.fits_system_windows)).addView(button, lp);
		activity.recoveryButton = button;
	}

	/**
	 * Valid only while the button is shown: recoveryButton must be non-null and attached.
	 */
	void hideRecoveryButton() {
		((RelativeLayout) recoveryButton.getParent()).removeView(recoveryButton);
		recoveryButton = null;
	}

	/**
	 * The recovery button asks for the recovery password; the delete button drops the new gesture
	 * and starts creating again.
	 */
	@Override
	public void onClick(View v) {
		if (v == recoveryButton) {
			startActivityForResult(new Intent(this, PasswordActivity.class).putExtra("extra.PASSWORD_STATE", 1), 512012);
			return;
		}
		// Any other click comes from the delete button next to the gesture preview.
		RelativeLayout screen = findViewById(ViewIdResources.fits_system_windows);
		screen.removeView(gesturePreview);
		screen.removeView(deleteButton);
		gesturePreview = null;
		deleteButton = null;
		controller.startCreate(new GesturePreviewListener(this));
	}

	/**
	 * A confirmed recovery password goes on as if the gesture had matched.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 512012 is the request code used for the recovery password screen.
		if (requestCode != 512012 || resultCode != Activity.RESULT_OK)
			return;
		// after a recreation (a rotation while the password was asked) there is no button
		if (recoveryButton != null)
			hideRecoveryButton();
		// Only the confirm states finish; other states go on to drawing a new gesture.
		if (gestureState == 2)
			onGestureMatched();
		else if (gestureState == 3)
			onRetryGestureMatched();
		else
			controller.startCreate(new GesturePreviewListener(this));
	}
}
