/*
 * Screen for arranging the lock screen items. The time and date block, the slider message and the
 * optional battery widget are laid out from saved preferences. Each is made draggable, with a
 * position saver and a tap listener bound to its dialog id. The settings button opens a menu whose
 * items show the same dialogs through showDialog and onCreateDialog. batteryPanel is null until
 * created here or by BatteryDialog, and the methods here check for that. The clock and a visible
 * battery panel run only between onResume and onPause.
 */
package lockscreen.gesturezen.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import lockscreen.gesturezen.LayoutResources;
import lockscreen.gesturezen.MenuResources;
import lockscreen.gesturezen.SettingsActivity;
import lockscreen.gesturezen.ViewIdResources;

import com.util.DimensionUtils;
import qlocker.common.AppTheme;
import qlocker.common.battery.BatteryPanelHolder;
import qlocker.common.battery.BatteryWidget;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.utils.ClockWidget;

public class EditorActivity extends Activity implements View.OnClickListener {


	/**
	 * Started in onResume and stopped in onPause.
	 */
	ClockWidget clockWidget;
	/**
	 * Shared with BatteryDialog, which creates it when the battery is first shown and hides it
	 * when turned off.
	 */
	BatteryPanelHolder batteryPanel;
	int tapCount = 0;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppTheme.apply(this);
		setContentView(LayoutResources.editor);

		RelativeLayout content = findViewById(ViewIdResources.root);

		clockWidget = buildWidget(content);

		// Each draggable item's tap listener carries the id of its own dialog in onCreateDialog:
		// 601241 for date and time, 601242 for the message, 60323 for the battery.
		content.findViewById(ViewIdResources.dt).setOnTouchListener(
				new DragTouchListener(this, new GestureDetector(this,
						new TapGestureListener(this, 601241)),
						new DateTimePositionSaver(this)));

		content.findViewById(ViewIdResources.slider).setOnTouchListener(
				new DragTouchListener(this, new GestureDetector(this,
						new TapGestureListener(this, 601242)),
						new MessagePositionSaver(this)));

		// Null when the battery is off in preferences, so no touch listener is attached then.
		batteryPanel = createBatteryPanel(content);
		if (batteryPanel != null) {
			batteryPanel.widget.setOnTouchListener(new DragTouchListener(this,
					new GestureDetector(this, new TapGestureListener(this,
							60323)), new BatteryPositionSaver(this)));
		}

		content.findViewById(ViewIdResources.settings).setOnClickListener(
				this);
		BackgroundActivity.loadBackground(content.findViewById(ViewIdResources.background));
		// The help dialog appears on every creation while "edit_help_shown" is missing or false.
		if (!SettingsActivity.getPrefs(this).getBoolean("edit_help_shown", false))
			showDialog(60128);
	}

	/**
	 * Applies saved colours, text sizes and positions to the time, date and slider message views
	 * found under view. It then wraps time and date in a ClockWidget set up with the saved time
	 * and date formats. Being static, it works on any layout holding these view ids.
	 */
	public static ClockWidget buildWidget(View view) {
		Context context = view.getContext();
		TextView timeView = view.findViewById(ViewIdResources.time);
		timeView.setTextColor(SettingsActivity.getPrefs(context).getInt(
				"time_color", Color.WHITE));
		timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
				Prefs.getTimeSize(context));
		TextView dateView = view.findViewById(ViewIdResources.date);
		dateView.setTextColor(SettingsActivity.getPrefs(context).getInt(
				"date_color", Color.WHITE));
		dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
				Prefs.getDateSize(context));
		View dtView = view.findViewById(ViewIdResources.dt);
		clearRightMargin(dtView);
		LayoutParams params = (LayoutParams) dtView.getLayoutParams();
		SharedPreferences prefs = SettingsActivity.getPrefs(dtView.getContext());
		// On each axis a saved pixel offset wins; otherwise a default rule applies. Example:
		// dt_x=40 stored, dt_y missing, dt_v present gives a left margin of 40 and vertical
		// centring.
		if (prefs.contains("dt_x"))
			params.leftMargin = prefs.getInt("dt_x", 0);
		else
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Only the presence of dt_v is checked, not its value; with neither key the block sits 80
		// dp from the top.
		if (prefs.contains("dt_y"))
			params.topMargin = prefs.getInt("dt_y", 0);
		else if (prefs.contains("dt_v"))
			params.addRule(RelativeLayout.CENTER_VERTICAL);
		else
			params.topMargin = (int) DimensionUtils.dpToPx(80, dtView.getContext());

		TextView sliderView = view.findViewById(ViewIdResources.slider);
		sliderView.setText(Prefs.getSliderMessageOrDefault(context));
		sliderView.setTextColor(SettingsActivity.getPrefs(context).getInt(
				"slider_color", Color.WHITE));
		sliderView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
				Prefs.getSliderSize(context));
		clearRightMargin(sliderView);
		params = (LayoutParams) sliderView.getLayoutParams();
		prefs = SettingsActivity.getPrefs(sliderView.getContext());
		if (prefs.contains("msg_x"))
			params.leftMargin = prefs.getInt("msg_x", 0);
		else
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Same scheme as the date block, except that with neither key the message is
		// bottom-aligned with an 80 dp bottom margin.
		if (prefs.contains("msg_y"))
			params.topMargin = prefs.getInt("msg_y", 0);
		else if (prefs.contains("msg_v"))
			params.addRule(RelativeLayout.CENTER_VERTICAL);
		else {
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.bottomMargin = (int) DimensionUtils.dpToPx(80, sliderView.getContext());
		}
		return new ClockWidget(timeView, Prefs.isTimeFormat(context),
				dateView, Prefs.getDateFormat(context));
	}

	private static void clearRightMargin(View v) {
		LayoutParams params = (LayoutParams) v.getLayoutParams();
		params.rightMargin = Integer.MIN_VALUE;
		v.setLayoutParams(params);
	}

	/**
	 * Returns null when the battery is hidden, so callers must handle null.
	 */
	public static BatteryPanelHolder createBatteryPanel(RelativeLayout content) {
		return !Prefs.isBatteryShown(content.getContext()) ? null
				: addBatteryPanel(content);
	}

	/**
	 * Without checking if already inside there's possibility create 2 or more
	 * battery views
	 */
	static BatteryPanelHolder addBatteryPanel(RelativeLayout content) {
		BatteryWidget batteryPanel = new BatteryWidget(content.getContext());
		int padding = (int) DimensionUtils.dpToPx(8, content.getContext());
		batteryPanel.setPadding(padding, padding, padding, padding);
		// Inserted at child index 1, so it is drawn above the first child of content and beneath
		// the later ones.
		content.addView(batteryPanel, 1);
		LayoutParams params = (LayoutParams) batteryPanel.getLayoutParams();
		SharedPreferences prefs = SettingsActivity.getPrefs(batteryPanel
				.getContext());
		// A missing x gives a left margin of 0, and a missing y gives bottom alignment, the same
		// defaults BatteryDialog restores on reset.
		params.leftMargin = prefs.getInt("battery_x", 0);
		if (prefs.contains("battery_y"))
			params.topMargin = prefs.getInt("battery_y", 0);
		else
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		batteryPanel.setBatterySize(Prefs.getBatterySize(batteryPanel
				.getContext()));
		return new BatteryPanelHolder(batteryPanel);
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIdResources.settings) {
			// PopupMenu is used on Honeycomb and later.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				PopupMenu menu = new PopupMenu(this, v);
				getMenuInflater().inflate(MenuResources.editor,
						menu.getMenu());
				menu.setOnMenuItemClickListener(new MenuItemListener(this));
				menu.show();
			} else {
				// Older versions fall back to the options menu, which onCreateOptionsMenu fills
				// only below Honeycomb.
				openOptionsMenu();
			}
		}
	}

	/**
	 * Menu item ids reuse the resource ids of the views they configure and map to the same dialog
	 * ids as the tap listeners; any other id does nothing.
	 */
	private void handleMenuItem(MenuItem item) {
		int id = item.getItemId();
		if (id == ViewIdResources.dt)
			showDialog(601241);
		else if (id == ViewIdResources.slider)
			showDialog(601242);
		else if (id == ViewIdResources.battery)
			showDialog(60323);
		else if (id == ViewIdResources.help)
			showDialog(60128);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// From Honeycomb on, the menu comes from the popup in onClick instead, so no items are
		// inflated here.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			super.onCreateOptionsMenu(menu);
			getMenuInflater().inflate(MenuResources.editor, menu);
			return true;
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		handleMenuItem(item);
		return true;
	}

	/**
	 * showDialog creates each managed dialog once per id and reuses it, so the anchor passed here
	 * is captured only on first show. That is why BatteryDialog updates its anchor when it creates
	 * the panel; getBatteryView returns null here while the battery is hidden. Unknown ids give
	 * null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 60128: {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View view = View.inflate(this, LayoutResources.edit_help,	null);
			TextView msg = view.findViewById(ViewIdResources.msg);
			msg.setText(Html.fromHtml("<b><font color='red'>Drag to move</font></b> date, time, message, battery"
					+ "<br/><b><font color='red'>Tap item to show</font></b> settings panel"
					+ "<br/><b><font color='red'>Drag to move</font></b> settings panel"));
			builder.setView(view);
			builder.setPositiveButton("OK, got it", new HelpDismissListener(this));
			dialog = builder.create();
		}
			break;
		case 60323:
			dialog = new BatteryDialog(this, getBatteryView());
			break;
		case 601241:
			dialog = new DateTimeDialog(this, findViewById(ViewIdResources.dt));
			break;
		case 601242:
			dialog = new SliderMessageEditor(this, findViewById(ViewIdResources.slider));
			break;
		default:
			break;
		}
		return dialog;
	}

	@Override
	protected void onResume() {
		// The battery is restarted only when visible, so a panel hidden through BatteryDialog
		// stays stopped.
		clockWidget.start();
		if (isBatteryVisible()) {
			batteryPanel.start();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		clockWidget.stop();
		if (isBatteryVisible())
			batteryPanel.stop();
	}

	private boolean isBatteryVisible() {
		// Visibility, not just existence, decides, because a panel hidden by BatteryDialog still
		// exists.
		return batteryPanel != null && batteryPanel.widget.getVisibility() == View.VISIBLE;
	}

	public final BatteryWidget getBatteryView() {
		return batteryPanel != null ? batteryPanel.widget : null;
	}
}
