/*
 * On a dialog's positive button, launches GestureActivity from SettingsActivity with
 * extra.GESTURE_STATE set to 0 and request code 512011, so the result comes back to that
 * activity's onActivityResult.
 */
package lockscreen.gesturezen;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenGestureClickListener implements DialogInterface.OnClickListener {

	/**
	 * Serves both as the Context for the Intent and as the activity that receives the result.
	 */
	final SettingsActivity settingsActivity;

	OpenGestureClickListener(SettingsActivity activity) {
		settingsActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Negative, neutral and list-item clicks match no case and do nothing.
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			Intent gestureintent = new Intent(settingsActivity, GestureActivity.class);
			gestureintent.putExtra("extra.GESTURE_STATE", 0);
			settingsActivity.startActivityForResult(gestureintent, 512011);
			break;
		}
	}
}
