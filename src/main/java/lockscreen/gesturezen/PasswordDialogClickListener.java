/*
 * Applies a passcode length picked from a dialog list by saving it to settings and setting it on
 * the activity's keypad at once.
 */
package lockscreen.gesturezen;

import android.content.DialogInterface;

final class PasswordDialogClickListener implements DialogInterface.OnClickListener {
	final PasswordActivity activity;

	PasswordDialogClickListener(PasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int selectedItem) {
		// the first item stands for a length of 4
		int length = selectedItem + 4;
		// Item 0 gives 4 and item 2 gives 6; saving and setting together keep the stored value and
		// the keypad in step.
		SettingsActivity.savePasscodeLength(length, this.activity);
		this.activity.passcode.keypad.setLength(length);
	}
}
