/*
 * Finishes the PasswordActivity with RESULT_OK once a passcode is entered; nothing is saved here,
 * and key sounds and rejections are handled by PasswordListenerBase.
 */
package lockscreen.gesturezen;

import android.app.Activity;

import qlocker.common.passcode.PasscodeMode;

final class PasswordConfirmListener extends PasswordListenerBase { 
	PasswordConfirmListener(PasswordActivity activity) {
		super(activity);
	}
    
	@Override 
	public final void onPasscodeEntered(String data, PasscodeMode mode) {
		this.activity.setResult(Activity.RESULT_OK);
		this.activity.finish();
	}
}
