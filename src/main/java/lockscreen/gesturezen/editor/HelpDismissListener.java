package lockscreen.gesturezen.editor;

import android.content.DialogInterface;

/**
 * Remembers that the editor help was read, so it is not shown on start again.
 */
final class HelpDismissListener implements DialogInterface.OnClickListener {

	final EditorActivity activity;

	HelpDismissListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Saved whichever button closed the help, since which is not checked.
		Prefs.saveBoolean(activity, "edit_help_shown", true);
	}
}
