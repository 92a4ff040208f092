/*
 * Shared PasscodeListener for PasswordActivity: it plays the key sound on each press when sound is
 * enabled, and on rejection plays the error sound if the activity has a player.
 */
package lockscreen.gesturezen;

import qlocker.common.passcode.PasscodeController;
import qlocker.common.passcode.PasscodeListener;
import qlocker.common.passcode.PasscodeMode;

abstract class PasswordListenerBase implements PasscodeListener {
	final PasswordActivity activity;
	
	PasswordListenerBase(PasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onKeyPressed() {
		if(SettingsSoundActivity.isSoundEnabled(activity)) PasscodeController.playKeySound(activity);		
	}

	@Override
	public void onPasscodeRejected(PasscodeMode mode) {
		if(this.activity.player != null) this.activity.player.play(SettingsSoundActivity.getErrorSoundUri(this.activity));
	}
}
