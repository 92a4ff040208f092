/*
 * Writes a dragged battery panel's position: its left and top margins are committed to the "ui"
 * preferences as battery_x and battery_y.
 */
package lockscreen.gesturezen.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import lockscreen.gesturezen.SettingsActivity;

/**
 * Stores the dragged battery panel's margins as battery_x and battery_y.
 */
final class BatteryPositionSaver implements PositionSaver {

	final Context context;

	BatteryPositionSaver(Context context) {
		this.context = context;
	}

	@Override
	public void save(View v) {
		// The cast needs the view to sit in a RelativeLayout, whose margins the drag has set.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
		SharedPreferences.Editor editor = SettingsActivity.getPrefs(context).edit();
		editor.putInt("battery_x", params.leftMargin);
		editor.putInt("battery_y", params.topMargin);
		editor.commit();
	}
}
