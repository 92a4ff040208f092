/*
 * Handles passcode entry while a password is set. In CONFIRM mode it saves the entered data and
 * finishes with RESULT_OK; in CHANGE mode a correct entry removes a shown recovery button.
 */
package lockscreen.gesturezen;

import android.app.Activity;

import qlocker.common.passcode.PasscodeMode;

final class PasswordSetListener extends PasswordListenerBase {
	PasswordSetListener(PasswordActivity activity) {
		super(activity);
	}
    
	@Override
	public final void onPasscodeEntered(String data, PasscodeMode mode) {
        if(mode == PasscodeMode.CONFIRM) {
   			SettingsActivity.savePassword (this.activity, data);
   			this.activity.setResult(Activity.RESULT_OK);
   			this.activity.finish();
        }
        else if(mode == PasscodeMode.CHANGE && this.activity.recoveryButton != null) {
        	this.activity.hideRecoveryButton();
        }
	}
	
	@Override
	public final void onPasscodeRejected(PasscodeMode mode) {
		super.onPasscodeRejected (mode);
		// Only CHANGE mode offers recovery, and only once: the button appears when recovery is
		// enabled and none is present yet.
		if(mode != PasscodeMode.CHANGE || this.activity.recoveryButton != null) return;
		if(SettingsActivity.isRecoveryEnabled (this.activity)) PasswordActivity.showRecoveryButton(this.activity);
	}
}
