/*
 * Drives EditorActivity, where the lock screen's clock, message slider and battery view are placed
 * and styled, using raw touch events and its panels. It then checks the views and the shared
 * preferences it writes, which the lock screen also reads. Touch helpers send events at x 5 and
 * run the main looper, so held buttons can repeat over simulated time. dialog opens a panel by id
 * and last returns the newest dialog. Each test starts with the help marked as read, except where
 * a test clears it.
 */
package lockscreen.gesturezen.editor;

import static android.widget.RelativeLayout.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import lockscreen.gesturezen.R;
import lockscreen.gesturezen.SettingsActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The lock screen editor: moving items and editing them in their panels. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
	SharedPreferences ui;

	@Before
	public void helpRead() {
		ui = SettingsActivity.getPrefs(RuntimeEnvironment.getApplication());
		ui.edit().putBoolean("edit_help_shown", true).commit();
	}

	static EditorActivity open() {
		return Robolectric.buildActivity(EditorActivity.class).setup().get();
	}

	/**
	 * Action codes are MotionEvent's: 0 is down, 1 is up and 2 is move.
	 */
	static void touch(View v, int action, float y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, y, 0));
	}

	/**
	 * Down at y 5, then move and up at 5 + dy, then pending work is run; dy 0 acts as a tap.
	 */
	static void drag(View v, float dy) {
		touch(v, 0, 5);
		touch(v, 2, 5 + dy);
		touch(v, 1, 5 + dy);
		idle(0);
	}

	/**
	 * Presses the button, lets ms of simulated time pass so it can repeat, then releases; with 0
	 * it takes a single step, e.g. size 18 to 19.
	 */
	static void hold(Dialog d, int id, long ms) {
		View b = d.findViewById(id);
		touch(b, 0, 5);
		idle(ms);
		touch(b, 1, 5);
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
	}

	static Dialog last() {
		return ShadowDialog.getLatestDialog();
	}

	static Dialog dialog(EditorActivity a, int id) {
		a.showDialog(id);
		return last();
	}

	void assertSize(float size, String key) {
		assertEquals(size, ui.getFloat(key, 0), 0);
	}

	static LayoutParams lp(View v) {
		return (LayoutParams) v.getLayoutParams();
	}

	static void assertSp(float sp, TextView v) {
		// Unit 2 is TypedValue.COMPLEX_UNIT_SP, so this compares the pixel size of sp within 0.01.
		assertEquals(TypedValue.applyDimension(2, sp, v.getResources().getDisplayMetrics()), v.getTextSize(), .01);
	}

	/**
	 * Accepts the text formatted at the earlier time or now, so a minute change during the test
	 * does not fail it; the two outputs are joined as a regex alternation.
	 */
	static void assertShows(String pattern, long before, TextView v) {
		CharSequence now = DateFormat.format(pattern, System.currentTimeMillis());
		assertTrue(v.getText().toString().matches(DateFormat.format(pattern, before) + "|" + now));
	}

	@Test
	public void helpShowsOnceMenuOpensPanels() {
		// With the preferences cleared, the first opening shows the help.
		ui.edit().clear().commit();
		open();
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		help.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		EditorActivity a = open();
		// After OK is pressed, a new editor shows no new dialog, so the help is still the latest
		// one.
		assertSame(help, last());
		a.findViewById(R.id.settings).performClick();
		Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
		// Menu items 0 to 3 open these panel types in this order.
		Class<?>[] panels = { DateTimeDialog.class, SliderMessageEditor.class, BatteryDialog.class, AlertDialog.class };
		for (int i = 0; i < 4; i++) {
			assertTrue(menu.performIdentifierAction(menu.getItem(i).getItemId(), 0));
			assertTrue(panels[i].isInstance(last()));
		}
	}

	/** A drag just past the touch slop moves the clock and opens no panel. */
	@Test
	public void dragMovesDateTimeTapOpensPanel() {
		EditorActivity a = open();
		View dt = a.findViewById(R.id.dt);
		int slop = ViewConfiguration.get(a).getScaledTouchSlop(), left = dt.getLeft(), top = dt.getTop();
		// Half a pixel past the slop counts as a drag, so no panel opens. The saved y drops the
		// half, e.g. top 100 and slop 8 give 108.
		drag(dt, slop + .5f);
		assertNull(last());
		assertEquals(top + slop, ui.getInt("dt_y", 0));
		// A reopened editor places the clock using the saved values as margins.
		dt = open().findViewById(R.id.dt);
		assertEquals(left, lp(dt).leftMargin);
		assertEquals(top + slop, lp(dt).topMargin);
		drag(dt, 0);
		assertTrue(last() instanceof DateTimeDialog);
	}

	@Test
	public void messagePanelEditsTheSlider() {
		// Saved position that centring must later remove.
		ui.edit().putInt("msg_x", 5).putInt("msg_y", 7).commit();
		EditorActivity a = open();
		TextView slider = a.findViewById(R.id.slider);
		drag(slider, 0);
		Dialog d = last();
		EditText text = d.findViewById(R.id.slider);
		text.setText("Hi");
		text.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("Hi", slider.getText());
		assertEquals("Hi", ui.getString("slider_message", null));
		// Empty text restores the default slide message.
		text.setText("");
		text.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(a.getString(R.string.default_slider_message_slide), slider.getText());
		d.findViewById(R.id.msg_color).performClick();
		ViewGroup picker = (ViewGroup) ((ViewGroup) last().findViewById(android.R.id.content)).getChildAt(0);
		((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
		picker.getChildAt(3).performClick();
		assertEquals(Color.RED, slider.getCurrentTextColor());
		assertEquals(Color.RED, ui.getInt("slider_color", 0));
		// One step up and one step down gives 18 to 19 to 18.
		hold(d, R.id.msg_inc, 0);
		assertSp(19, slider);
		hold(d, R.id.msg_dec, 0);
		assertSp(18, slider);
		assertSize(18, "slider_size");
		d.findViewById(R.id.msg_center_h).performClick();
		d.findViewById(R.id.msg_center_v).performClick();
		assertTrue(ui.getBoolean("msg_v", false));
		// Centring removes the saved x and y.
		assertFalse(ui.contains("msg_x") || ui.contains("msg_y"));
		for (View v : new View[] { slider, open().findViewById(R.id.slider) })
			assertEquals(TRUE, lp(v).getRule(CENTER_HORIZONTAL) & lp(v).getRule(CENTER_VERTICAL));
	}

	@Test
	public void batteryPanelShowsSizesAndResets() {
		ui.edit().putInt("battery_x", 9).putInt("battery_y", 9).commit();
		EditorActivity a = open();
		Dialog d = dialog(a, 60323);
		CheckBox show = d.findViewById(R.id.show_battery);
		show.performClick();
		View battery = a.getBatteryView();
		// The battery view is added directly under the root.
		assertSame(a.findViewById(R.id.root), battery.getParent());
		assertTrue(battery.isShown() && ui.getBoolean("show_battery", false));
		show.performClick();
		assertFalse(battery.isShown() || ui.getBoolean("show_battery", true));
		show.performClick();
		assertTrue(battery.isShown());
		hold(d, R.id.inc, 0);
		assertSize(40, "battery_size");
		// Resetting the position removes x and y and aligns the view to the parent's bottom.
		d.findViewById(R.id.reset_position).performClick();
		assertFalse(ui.contains("battery_x") || ui.contains("battery_y"));
		assertEquals(TRUE, lp(battery).getRule(ALIGN_PARENT_BOTTOM));
	}

	@Test
	public void dateTimePanelChangesTheClock() {
		// Starts in 12-hour format with a saved y that vertical centring must clear.
		ui.edit().putBoolean("time_format", false).putInt("dt_y", 300).commit();
		EditorActivity a = open();
		TextView time = a.findViewById(R.id.time), date = a.findViewById(R.id.date);
		Dialog d = dialog(a, 601241);
		long now = System.currentTimeMillis();
		// Toggling switches to 24-hour format, so the time shows HH:mm.
		d.findViewById(R.id.time_format).performClick();
		assertTrue(ui.getBoolean("time_format", false));
		assertShows("HH:mm", now, time);
		d.findViewById(R.id.date_format).performClick();
		assertEquals("EEEE, d MMMM", ui.getString("date_format", null));
		assertShows("EEEE, d MMMM", now, date);
		hold(d, R.id.time_inc, 0);
		assertSize(66, "time_size");
		assertSp(66, time);
		d.findViewById(R.id.dt_center_v).performClick();
		assertTrue(ui.getBoolean("dt_v", false) && !ui.contains("dt_y"));
	}

	/** Held buttons repeat, but the sizes stop at their limits. */
	@Test
	public void sizesStopAtTheirLimits() {
		ui.edit().putBoolean("show_battery", true).commit();
		EditorActivity a = open();
		Dialog d = dialog(a, 60323);
		// A one-second hold runs into the limits: 72 going up and 24 going down; the slider goes
		// down to 8 after two seconds.
		hold(d, R.id.inc, 1000);
		assertSize(72, "battery_size");
		hold(d, R.id.dec, 1000);
		assertSize(24, "battery_size");
		hold(dialog(a, 601242), R.id.msg_dec, 2000);
		assertSize(8, "slider_size");
	}

	/** Saved positions win over centring; a drag drops centring and bottom alignment. */
	@Test
	public void savedPositionsAndCentring() {
		// Saved x and y are used as margins even when dt_v is set, and no centre rule is applied.
		ui.edit().putInt("dt_x", 30).putInt("dt_y", 40).putBoolean("dt_v", true).commit();
		LayoutParams p = lp(open().findViewById(R.id.dt));
		assertEquals(30, p.leftMargin);
		assertEquals(40, p.topMargin);
		assertEquals(0, p.getRule(CENTER_VERTICAL) | p.getRule(CENTER_HORIZONTAL));
		// With only x saved and dt_v set, the clock is centred vertically, so its top is half of
		// the root height minus the clock height.
		ui.edit().remove("dt_y").commit();
		EditorActivity a = open();
		View dt = a.findViewById(R.id.dt), slider = a.findViewById(R.id.slider);
		int top = dt.getTop(), height = slider.getHeight();
		assertEquals((a.findViewById(R.id.root).getHeight() - dt.getHeight()) / 2, top);
		// A drag of 50 saves the new y and removes dt_v.
		drag(dt, 50);
		assertEquals(top + 50, ui.getInt("dt_y", 0));
		assertFalse(ui.contains("dt_v"));
		// Moving the slider down 40 leaves its height unchanged.
		drag(slider, 40);
		assertEquals(height, slider.getHeight());
	}
}
