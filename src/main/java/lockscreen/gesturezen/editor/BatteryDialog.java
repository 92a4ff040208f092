/*
 * Editor dialog for the battery widget: a checkbox shows or hides it, two hold-to-repeat buttons
 * change its size, and a button resets its position. Showing saves the "show_battery" flag and
 * toggles the dialog's main section. The first time, it also creates the panel in the owning
 * EditorActivity and reuses that panel afterwards; hiding only hides and stops it. The anchor
 * field tracks the live widget, so size steps and resets act on it at once.
 */
package lockscreen.gesturezen.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.GestureDetector;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import lockscreen.gesturezen.LayoutResources;
import lockscreen.gesturezen.SettingsActivity;
import lockscreen.gesturezen.ViewIdResources;

import com.util.ViewVisibilityUtils;
import qlocker.common.battery.BatteryWidget;

public final class BatteryDialog extends EditorDialog implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	public BatteryDialog(Context context, View anchor) {
		super(context, anchor);
	}

	@Override
	protected View createView() {
		View view = View.inflate(getContext(),
				LayoutResources.edit_battery, null);
		CheckBox showBattery = view.findViewById(ViewIdResources.show_battery);
		boolean batteryShown = Prefs.isBatteryShown(getContext());
		// The checked state is set before the listener is attached, so restoring it from
		// preferences neither writes the preference back nor touches the panel.
		showBattery.setChecked(batteryShown);
		showBattery.setOnCheckedChangeListener(this);
		ViewVisibilityUtils.setVisible(view.findViewById(ViewIdResources.main),
				batteryShown);

		// One listener serves both buttons; it tells decrease from increase by view id.
		BatterySizeTouchListener batterySizeDelta = new BatterySizeTouchListener(
				this);
		view.findViewById(ViewIdResources.dec).setOnTouchListener(
				batterySizeDelta);
		view.findViewById(ViewIdResources.inc).setOnTouchListener(
				batterySizeDelta);

		view.findViewById(ViewIdResources.reset_position)
				.setOnClickListener(this);
		return view;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId() == ViewIdResources.show_battery) {
			EditorActivity context = (EditorActivity) getOwnerActivity();
			Prefs.saveBoolean(context, "show_battery", isChecked);
			ViewVisibilityUtils.setVisible(findViewById(ViewIdResources.main), isChecked);
			if (isChecked) {
				boolean added = false;
				// First show in this activity: the panel is built and gets the same drag, tap and
				// position-saving handling that onCreate gives it, with the battery dialog id.
				if (context.batteryPanel == null) {
					context.batteryPanel = EditorActivity
							.addBatteryPanel(context
									.findViewById(ViewIdResources.root));
					context.batteryPanel.widget
							.setOnTouchListener(new DragTouchListener(
									context,
									new GestureDetector(
											context,
											new TapGestureListener(
													context,
													60323)),
									new BatteryPositionSaver(
											context)));
					added = true;
				} else
					context.batteryPanel.widget
							.setVisibility(View.VISIBLE);
				context.batteryPanel.start();
				// Only a newly created widget needs a new anchor; a reshown panel is still the
				// same view.
				if (added)
					anchor = context.getBatteryView();
			} else {
				// The panel is hidden and stopped but kept, so checking the box again reshows it
				// instead of adding another view.
				context.batteryPanel.widget
						.setVisibility(View.GONE);
				context.batteryPanel.stop();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Removing the saved keys restores the default: margins 0 and aligned to the bottom.
		if (v.getId() == ViewIdResources.reset_position) {
			SharedPreferences.Editor editor = SettingsActivity.getPrefs(getContext())
					.edit();
			editor.remove("battery_x");
			editor.remove("battery_y");
			editor.commit();
			// Applies the default placement to the live widget at once, matching what
			// addBatteryPanel does when neither key is stored: left margin 0 and bottom aligned.
			BatteryWidget battery = (BatteryWidget) anchor;
			LayoutParams params = (LayoutParams) battery.getLayoutParams();
			params.leftMargin = 0;
			params.topMargin = 0;
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			battery.setLayoutParams(params);
		}
	}

}
