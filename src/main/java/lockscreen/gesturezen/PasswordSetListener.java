package lockscreen.gesturezen;

import android.app.Activity;

import qlocker.common.passcode.PasscodeMode;

/**
 * Listener used while setting a passcode; it saves the passcode only on CONFIRM.
 */
final class PasswordSetListener extends PasswordListenerBase {
	final PasswordActivity activity2;
	
	PasswordSetListener(PasswordActivity activity) {
		super(activity);
		this.activity2 = activity;
	}
    
	@Override
	public final void onPasscodeEntered(String data, PasscodeMode mode) {
        if(mode == PasscodeMode.CONFIRM) {
   			SettingsActivity.savePassword (this.activity2, data);
   			this.activity2.setResult(Activity.RESULT_OK);
   			this.activity2.finish();
        }
        else if(mode == PasscodeMode.CHANGE && this.activity2.recoveryButton != null) {
        	this.activity2.hideRecoveryButton();
        }
	}
	
	@Override
	public final void onPasscodeRejected(PasscodeMode mode) {
		super.onPasscodeRejected (mode);
		// A recovery button is offered only in CHANGE mode, and only once.
		if(mode != PasscodeMode.CHANGE || this.activity2.recoveryButton != null) return;
		if(SettingsActivity.isRecoveryEnabled (this.activity2)) PasswordActivity.showRecoveryButton(this.activity2);
	}
}
