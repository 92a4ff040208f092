package lockscreen.gesturezen.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import lockscreen.gesturezen.SettingsActivity;

/**
 * Stores the dragged message's margins as msg_x and msg_y and drops the centring flags that the
 * drag replaced.
 */
final class MessagePositionSaver implements PositionSaver {

	final Context context;

	MessagePositionSaver(Context context) {
		this.context = context;
	}

	@Override
	public void save(View v) {
		// The view must sit in a RelativeLayout, or this cast throws.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
		SharedPreferences.Editor editor = SettingsActivity.getPrefs(context).edit();
		editor.putInt("msg_x", params.leftMargin);
		editor.putInt("msg_y", params.topMargin);
		// The centring flags are removed so they no longer win over the dragged margins.
		editor.remove("msg_h");
		editor.remove("msg_v");
		// commit writes synchronously before returning.
		editor.commit();
	}
}
