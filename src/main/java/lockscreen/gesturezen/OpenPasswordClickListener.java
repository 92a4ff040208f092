/*
 * On a dialog's positive button, launches PasswordActivity from SettingsActivity with
 * extra.PASSWORD_STATE set to 0 and request code 512012, distinct from the gesture listener's
 * 512011 so onActivityResult can tell the two flows apart.
 */
package lockscreen.gesturezen;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenPasswordClickListener implements DialogInterface.OnClickListener {

	final SettingsActivity settingsActivity;

	OpenPasswordClickListener(SettingsActivity activity) {
		settingsActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Negative, neutral and list-item clicks match no case and do nothing.
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			Intent passwordintent = new Intent(settingsActivity, PasswordActivity.class);
			passwordintent.putExtra("extra.PASSWORD_STATE", 0);
			settingsActivity.startActivityForResult(passwordintent, 512012);
			break;
		}
	}
}
