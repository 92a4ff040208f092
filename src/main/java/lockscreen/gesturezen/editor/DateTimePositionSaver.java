package lockscreen.gesturezen.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import lockscreen.gesturezen.SettingsActivity;

/**
 * Stores the dragged date and time block's margins as dt_x and dt_y and drops the centring flag
 * that the drag replaced.
 */
final class DateTimePositionSaver implements PositionSaver {

	final Context context;

	DateTimePositionSaver(Context context) {
		this.context = context;
	}

	@Override
	public void save(View v) {
		// Pixel margins from the drag. dt_v is dropped because the dragged position replaces
		// vertical centring.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
		SharedPreferences.Editor editor = SettingsActivity.getPrefs(context).edit();
		editor.putInt("dt_x", params.leftMargin);
		editor.putInt("dt_y", params.topMargin);
		editor.remove("dt_v");
		editor.commit();
	}
}
