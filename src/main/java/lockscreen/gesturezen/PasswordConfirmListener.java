package lockscreen.gesturezen;

import android.app.Activity;

import qlocker.common.passcode.PasscodeMode;

/**
 * Listener that closes the screen with RESULT_OK on any accepted passcode.
 */
final class PasswordConfirmListener extends PasswordListenerBase { 
	final PasswordActivity activity3;
	
	PasswordConfirmListener(PasswordActivity activity) {
		super(activity);
		this.activity3 = activity;
	}
    
	@Override 
	public final void onPasscodeEntered(String data, PasscodeMode mode) {
		this.activity3.setResult(Activity.RESULT_OK);
		this.activity3.finish();
	}
}
