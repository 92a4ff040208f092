package lockscreen.gesturezen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.util.DimensionUtils;
import qlocker.common.passcode.PasscodeController;
import qlocker.common.utils.SoundPlayer;

/**
 * Passcode screen. State 0 (from the settings) sets or changes the recovery password; state 1
 * (from the gesture screen's recovery button) confirms it and returns RESULT_OK.
 */
public class PasswordActivity extends Activity implements View.OnClickListener {
	/**
	 * Passed to PasscodeController.start as its prompts for the set flow.
	 */
	private static final String[] SET_MESSAGES = { "Enter current password", "Wrong password", "Enter new password", "Confirm new password", "Passwords do not match" };
	private static final String[] CONFIRM_MESSAGES = { "Enter recovery password", "Wrong password" };

	PasscodeController passcode;
	SoundPlayer player;
	View recoveryButton;
	private RelativeLayout layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.layout = (RelativeLayout) View.inflate(this, LayoutResources.password, null);
		setContentView(this.layout);
		// Stays null while sound is off.
		this.player = SettingsSoundActivity.isSoundEnabled(this) ? new SoundPlayer(this) : null;
		this.passcode = new PasscodeController(findViewById(ViewIdResources.root));
		// The second child is the length button.
		View lengthButton = this.layout.getChildAt(1);
		// A missing extra means state 0.
		if(getIntent().getIntExtra("extra.PASSWORD_STATE", 0) == 0) {
			lengthButton.setOnClickListener(this);
			// The length is set only when setting a password. The saved length defaults to 4.
			this.passcode.keypad.setLength(SettingsActivity.getPasscodeLength(this));
			this.passcode.start(SettingsActivity.getRecoveryPassword(this), new PasswordSetListener(this), SET_MESSAGES);
		}
		else {
			// Confirming uses the stored password's length.
			lengthButton.setVisibility(View.GONE);
			this.passcode.start(SettingsActivity.getRecoveryPassword(this), new PasswordConfirmListener(this), CONFIRM_MESSAGES);
		}
	}

	@Override
	public void onClick(View v) {
		// recoveryButton is null until showRecoveryButton runs, so every other click opens the
		// length dialog.
		if(v == this.recoveryButton) {
			Intent intent = new Intent(this, GestureActivity.class);
			intent.putExtra("extra.GESTURE_STATE", 1);
			// The result comes back to onActivityResult under 512011.
			startActivityForResult(intent, 512011);
		}
		else {
			new AlertDialog.Builder(this).setTitle("Passcode length")
				.setItems(new String[] { "4", "5", "6", "7", "8" }, new PasswordDialogClickListener(this)).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A matched gesture stands for the current password: go on to the new one.
		if(requestCode == 512011 && resultCode == RESULT_OK) {
			// after a recreation (a rotation while the gesture was asked) there is no button
			if(this.recoveryButton != null) hideRecoveryButton();
			// Restarts with SET_MESSAGES, whichever state this screen was opened in.
			this.passcode.start(null, new PasswordSetListener(this), SET_MESSAGES);
		}
	}

	void hideRecoveryButton() {
		// Hidden rather than removed, so the field still holds the view.
		this.recoveryButton.setVisibility(View.GONE);
	}

	/**
	 * Adds the "Forgot password?" button at the bottom; it opens the gesture screen's confirm
	 * state.
	 */
	static void showRecoveryButton(PasswordActivity activity) {
		Button button = new Button(activity, null, android.R.attr.borderlessButtonStyle);
		button.setText("Forgot password?");
		button.setOnClickListener(activity);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		activity.layout.addView(button, lp);
		activity.recoveryButton = button;
	}

	/**
	 * Adds a small icon button at the parent's bottom right and returns it.
	 */
	public static ImageView addToggleButton(RelativeLayout parent, int drawableId) {
		Context context = parent.getContext();
		ImageView button = new ImageView(context);
		button.setImageResource(drawableId);
		// The casts truncate. At density 1.5, 8 dp gives 12 px and 48 dp gives 72 px, so margins
		// are 24 px.
		int padding = (int) DimensionUtils.dpToPx(8, context);
		button.setPadding(padding, padding, padding, padding);
		int size = (int) DimensionUtils.dpToPx(48, context);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp.setMargins(0, 0, padding * 2, padding * 2);
		parent.addView(button, lp);
		return button;
	}
}
