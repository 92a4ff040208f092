/*
 * Builds the date and time editor's controls and wires them to the live time and date views. Each
 * control takes effect at once and is stored in the "ui" preferences. Format changes replace the
 * activity's clock widget, since the widget is built with its formats. Held size buttons change
 * the text size step by step and save it on release. The centring buttons set layout rules on the
 * anchor and drop the stored margins that a drag saved.
 */
package lockscreen.gesturezen.editor;

import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

import lockscreen.gesturezen.LayoutResources;
import lockscreen.gesturezen.SettingsActivity;
import lockscreen.gesturezen.StringResources;
import lockscreen.gesturezen.ViewIdResources;

import com.util.ValueClamper;
import net.margaritov.preference.colorpicker.ColorPickerDialog;
import net.margaritov.preference.colorpicker.OnColorChangedListener;
import qlocker.common.utils.ClockWidget;

/**
 * Dialog for the time and date: formats, sizes, colours and centring, each applied to the live
 * views at once and saved.
 */
public final class DateTimeDialog extends EditorDialog implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	/**
	 * Date patterns the format button cycles through.
	 */
	private static final String[] DATE_FORMATS = { "EEE, d MMM", "EEEE, d MMMM", "d MMM yyyy",
			"dd/MM/yyyy" };

	final EditorActivity activity;
	final TextView timeView;
	final TextView dateView;

	public DateTimeDialog(EditorActivity activity, View anchor) {
		super(activity, anchor);
		this.activity = activity;
		// These are the views the clock widget drives, so every change shows on them immediately.
		timeView = activity.findViewById(ViewIdResources.time);
		dateView = activity.findViewById(ViewIdResources.date);
	}

	@Override
	protected View createView() {
		View root = View.inflate(activity, LayoutResources.edit_date_time, null);
		CheckBox timeFormat = root.findViewById(ViewIdResources.time_format);
		// Starts from the stored time format, so the check listener fires only on a real change by
		// the user.
		timeFormat.setChecked(Prefs.isTimeFormat(activity));
		timeFormat.setOnCheckedChangeListener(this);

		// One listener serves all four size buttons; it tells them apart by id.
		RepeatTouchListener sizeListener = new SizeTouchListener();
		root.findViewById(ViewIdResources.time_dec).setOnTouchListener(sizeListener);
		root.findViewById(ViewIdResources.time_inc).setOnTouchListener(sizeListener);
		root.findViewById(ViewIdResources.date_dec).setOnTouchListener(sizeListener);
		root.findViewById(ViewIdResources.date_inc).setOnTouchListener(sizeListener);

		root.findViewById(ViewIdResources.time_color).setOnClickListener(this);
		root.findViewById(ViewIdResources.date_format).setOnClickListener(this);
		root.findViewById(ViewIdResources.date_color).setOnClickListener(this);
		root.findViewById(ViewIdResources.dt_center_h).setOnClickListener(this);
		root.findViewById(ViewIdResources.dt_center_v).setOnClickListener(this);
		return root;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Saved before the restart, because restartClock reads the format back from the
		// preferences.
		Prefs.saveBoolean(activity, "time_format", isChecked);
		restartClock();
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == ViewIdResources.time_color) {
			pickColor(timeView, "time_color", StringResources.time_color);
		} else if (id == ViewIdResources.date_color) {
			pickColor(dateView, "date_color", StringResources.date_color);
		} else if (id == ViewIdResources.date_format) {
			// A pattern not in the list gives index -1, so the cycle restarts at the first one.
			int index = Arrays.asList(DATE_FORMATS).indexOf(Prefs.getDateFormat(activity));
			// Example: with "d MMM yyyy" stored, index 2 becomes 3 and "dd/MM/yyyy" is saved; from
			// index 3, (3 + 1) % 4 gives 0, back to "EEE, d MMM".
			Prefs.saveString(activity, "date_format",
					DATE_FORMATS[(index + 1) % DATE_FORMATS.length]);
			restartClock();
		} else if (id == ViewIdResources.dt_center_h) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) anchor
					.getLayoutParams();
			// Centring replaces the horizontal place a drag left; dt_x is removed so the stored
			// drag margin is dropped too.
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			anchor.setLayoutParams(params);
			SharedPreferences.Editor editor = SettingsActivity.getPrefs(activity).edit();
			editor.remove("dt_x");
			editor.commit();
		} else if (id == ViewIdResources.dt_center_v) {
			Prefs.centerVertically(anchor);
			SharedPreferences.Editor editor = SettingsActivity.getPrefs(activity).edit();
			// dt_v marks vertical centring; DateTimePositionSaver removes it again when a later
			// drag stores dt_y.
			editor.putBoolean("dt_v", true);
			editor.remove("dt_y");
			editor.commit();
		}
	}

	private void pickColor(TextView view, String key, int titleId) {
		// The picker starts from the colour the view shows now.
		ColorPickerDialog picker = new ColorPickerDialog(activity, view.getCurrentTextColor(), activity.getString(titleId));
		picker.listener = new ColorListener(view, key);
		picker.show();
	}

	/**
	 * Replaces the running clock so it shows the saved formats.
	 */
	private void restartClock() {
		// The old widget is stopped before a new one takes over the same two views.
		activity.clockWidget.stop();
		activity.clockWidget = new ClockWidget(timeView, Prefs.isTimeFormat(activity), dateView,
				Prefs.getDateFormat(activity));
		activity.clockWidget.start();
	}

	/**
	 * Applies a picked colour to one of the views and stores it under the view's key.
	 */
	private final class ColorListener implements OnColorChangedListener {
		final TextView view;
		final String key;

		ColorListener(TextView view, String key) {
			this.view = view;
			this.key = key;
		}

		@Override
		public void onColorChanged(int color) {
			view.setTextColor(color);
			// The colour is shown before it is saved, so the view changes even before the write.
			Prefs.saveInt(activity, key, color);
		}
	}

	/**
	 * Resizes the time (2 sp steps within 24..120) or the date (1 sp steps, shrinking through
	 * Prefs.shrinkSize) while a button is held, and saves the size on release.
	 */
	private final class SizeTouchListener extends RepeatTouchListener {
		/**
		 * Held across the steps of one press: read in onStart, changed by each step, saved in
		 * onStop.
		 */
		private float size;

		private boolean isTime(View v) {
			return v.getId() == ViewIdResources.time_dec || v.getId() == ViewIdResources.time_inc;
		}

		@Override
		protected void onStart(View v) {
			size = isTime(v) ? Prefs.getTimeSize(activity) : Prefs.getDateSize(activity);
		}

		@Override
		protected void onStep(View v) {
			int id = v.getId();
			// Time steps are clamped: 118 goes to 120 and stays there; 25 down goes to 23, which
			// is clamped to 24. The final else is reached only by date_dec, as these four buttons
			// are the only ones using this listener.
			if (id == ViewIdResources.time_inc)
				size = ValueClamper.clamp(size + 2, 24f, 120f);
			else if (id == ViewIdResources.time_dec)
				size = ValueClamper.clamp(size - 2, 24f, 120f);
			else if (id == ViewIdResources.date_inc)
				size += 1;
			else
				size = Prefs.shrinkSize(size);
			(isTime(v) ? timeView : dateView).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		}

		@Override
		protected void onStop(View v) {
			// The key follows the button held, so time and date sizes are stored apart.
			Prefs.saveFloat(activity, isTime(v) ? "time_size" : "date_size", size);
		}
	}
}
