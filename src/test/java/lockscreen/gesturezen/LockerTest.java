/*
 * Drives the lock screen end to end under Robolectric: a test broadcasts a screen-off, runs the
 * main looper so LockerService can add its window, then acts on the view held by the shadow window
 * manager. In most tests it then checks that the window list is empty after unlocking. setUp
 * points the lock, unlock and error sound preferences at content URIs registered with
 * ShadowMediaPlayer, records each player created, and only then starts the service. Tests change
 * preferences before the screen-off that should see them, and share the screenOff, views and swipe
 * helpers.
 */
package lockscreen.gesturezen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import lockscreen.gesturezen.editor.EditorActivity;
import lockscreen.gesturezen.gesture.GestureStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;
import qlocker.common.bg.BackgroundActivity;

/** The lock screen that LockerService shows when the screen turns off. */
@RunWith(RobolectricTestRunner.class)
public class LockerTest {
	/**
	 * The prefs below come from SettingsActivity.getPrefs on this application, so values written
	 * here land in the app's own preference store.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = SettingsActivity.getPrefs(app);
	/**
	 * Shadows of each MediaPlayer created during a test, in creation order; assertPlayed checks
	 * the last one, and a count that stays the same shows a sound was skipped.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();

	@Before
	public void setUp() {
		// Each test starts with no stored gesture, whatever another test saved.
		GestureStore.clear(app);
		for (String s : new String[] { "lock", "unlock", "error" }) {
			prefs.edit().putString(s + "_sound", "content://s/" + s).commit();
			// ShadowMediaPlayer only accepts a data source with registered media info; this gives
			// each sound a 60000 ms length and no preparation delay.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("content://s/" + s)), new ShadowMediaPlayer.MediaInfo(60000, 0));
		}
		// Set before the service starts so that the first lock sound is recorded as well.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		// The service must exist before the first screen-off so that the broadcasts reach it.
		Robolectric.setupService(LockerService.class);
	}

	/** The recovery password is set after the first show, as a user would later. */
	@Test
	public void gestureUnlocksAndAWrongOneOffersTheRecoveryPasscode() throws Exception {
		prefs.edit().putBoolean("enable_gesture", true).commit();
		SettingsActivity.saveGesture(app, GestureTest.gesture(Strokes.ZIGZAG));
		ViewGroup root = screenOff();
		// The clock must already show text when the lock screen first appears.
		assertNotEquals("", ((TextView) root.findViewById(ViewIdResources.time)).getText().toString());
		GestureOverlayView overlay = root.findViewById(ViewIdResources.gestures_overlay);
		// With show_gesture not set, the strokes are visible; showGestureOffHidesTheStrokes covers
		// the opposite case.
		assertTrue(overlay.isGestureVisible());
		// A close but not identical zigzag must still match the saved one and remove the window.
		Strokes.draw(overlay, Strokes.ZIGZAG_AGAIN);
		assertTrue(views().isEmpty());
		SettingsActivity.savePassword(app, "1397");
		root = screenOff();
		// A check mark does not match the zigzag, so the window stays, the error sound plays and
		// the recovery passcode is offered.
		Strokes.draw(root.findViewById(ViewIdResources.gestures_overlay), Strokes.CHECK);
		assertEquals(1, views().size());
		assertPlayed("error");
		// Children of the root are taken by position: 1 is the passcode panel, 2 is the icon that
		// toggles between passcode and gesture.
		View passcode = root.getChildAt(1);
		ImageView toggle = (ImageView) root.getChildAt(2);
		assertNotNull(passcode.findViewById(ViewIdResources.keypad));
		assertEquals(View.GONE, passcode.getVisibility());
		assertEquals(DrawableIds.password, shadowOf(toggle.getDrawable()).getCreatedFromResId());
		// Clicking the toggle shows the panel and switches the icon to the gesture drawable.
		toggle.performClick();
		assertEquals(View.VISIBLE, passcode.getVisibility());
		assertEquals(DrawableIds.gesture, shadowOf(toggle.getDrawable()).getCreatedFromResId());
		// Each digit is pressed by finding the first view whose text is that digit; the full,
		// correct passcode unlocks.
		for (char c : "1397".toCharArray()) {
			ArrayList<View> keys = new ArrayList<>();
			passcode.findViewsWithText(keys, String.valueOf(c), View.FIND_VIEWS_WITH_TEXT);
			keys.get(0).performClick();
		}
		assertTrue(views().isEmpty());
	}

	@Test
	public void swipeToEitherSidePageUnlocks() {
		// A horizontal swipe from x 160 to either 320 or 0 must unlock; each swipe gets a fresh
		// screen-off.
		swipe(screenOff(), 160, 320);
		assertTrue(views().isEmpty());
		swipe(screenOff(), 160, 0);
		assertTrue(views().isEmpty());
	}

	/** The image is picked while the service runs, after a first show. */
	@Test
	public void pickedBackgroundShowsBehindTheLockScreen() throws Exception {
		// The first show and unlock happen before the background is picked, so the service is
		// already running when the image changes.
		swipe(screenOff(), 160, 0);
		File png = new File(app.getCacheDir(), "bg.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// A 4×4 image; its width of 4 later identifies it on the lock screen.
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// BackgroundActivity asks for content as soon as it is set up; that request is answered
		// below with the file's URI.
		ActivityController<BackgroundActivity> picker = Robolectric.buildActivity(BackgroundActivity.class).setup();
		Activity activity = picker.get();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		assertTrue(activity.isFinishing());
		// The picker is destroyed before the next screen-off, whose window must then show the
		// picked bitmap.
		picker.destroy();
		ImageView bg = screenOff().findViewById(ViewIdResources.background);
		assertEquals(4, ((BitmapDrawable) bg.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void showGestureOffHidesTheStrokes() {
		prefs.edit().putBoolean("enable_gesture", true).putBoolean("show_gesture", false).commit();
		assertFalse(((GestureOverlayView) screenOff().findViewById(ViewIdResources.gestures_overlay)).isGestureVisible());
	}

	/** With sound turned off, neither lock nor unlock plays. */
	@Test
	public void soundsFollowLockAndUnlockAndASecondScreenOffAddsNoWindow() {
		ViewGroup root = screenOff();
		assertPlayed("lock");
		// The second screen-off while locked must add no second window, because screenOff asserts
		// exactly one, and it must create no second player.
		screenOff();
		assertEquals(1, players.size());
		// The first root is swiped because it is still the window on screen.
		swipe(root, 160, 0);
		assertPlayed("unlock");
		prefs.edit().putBoolean("enable_sound", false).commit();
		// With sound off, neither the lock nor the unlock on this screen-off creates a player, so
		// the count stays at 2.
		swipe(screenOff(), 160, 0);
		assertEquals(2, players.size());
	}

	/** The message dropped in the editor shows its text at the same place on the lock screen. */
	@Test
	public void messageDroppedInTheEditorShowsThereOnTheLockScreen() {
		// Marks the editor help as read so that no help dialog is on top of the editor.
		prefs.edit().putBoolean("edit_help_shown", true).commit();
		ActivityController<EditorActivity> editor = Robolectric.buildActivity(EditorActivity.class).setup();
		View root = editor.get().findViewById(ViewIdResources.root);
		// Drags the message from (5,5) to (5,45), 40 pixels down.
		Strokes.draw(root.findViewById(ViewIdResources.slider), 5, 5, 5, 45);
		int[] dropped = textAt(root);
		// The editor is closed before the screen-off, so the lock screen uses the position the
		// editor saved.
		editor.destroy();
		assertArrayEquals(dropped, textAt(screenOff().findViewById(ViewIdResources.root)));
	}

	/**
	 * Text origin relative to the root: the slider's screen position plus its total left and top
	 * padding, minus the root's screen position. For example, slider (20,100), padding (4,2) and
	 * root (0,24) give (24,78). This lets the editor and lock screen be compared despite different
	 * window positions.
	 */
	private static int[] textAt(View root) {
		TextView slider = root.findViewById(ViewIdResources.slider);
		int[] r = new int[2], s = new int[2];
		root.getLocationOnScreen(r);
		slider.getLocationOnScreen(s);
		return new int[] { s[0] + slider.getTotalPaddingLeft() - r[0], s[1] + slider.getTotalPaddingTop() - r[1] };
	}

	/**
	 * Runs the queued main-looper work so the receiver has acted, then requires exactly one lock
	 * window and returns it.
	 */
	private ViewGroup screenOff() {
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, views().size());
		return (ViewGroup) views().get(0);
	}

	/**
	 * The views currently added to the window manager, as recorded by Robolectric's shadow.
	 */
	private List<View> views() {
		return ((ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Application.WINDOW_SERVICE))).getViews();
	}

	/** Robolectric draws no frames, so one is drawn for the pager to finish settling. */
	private static void swipe(ViewGroup root, float from, float to) {
		// Child 0 of the root takes a horizontal stroke at y 200.
		Strokes.draw(root.getChildAt(0), from, 200, to, 200);
		// The drawing goes to a throwaway bitmap the size of the root.
		root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	/**
	 * The newest player must carry this sound's URI and be started.
	 */
	private void assertPlayed(String sound) {
		ShadowMediaPlayer last = players.get(players.size() - 1);
		assertEquals(DataSource.toDataSource(app, Uri.parse("content://s/" + sound)), last.getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, last.getState());
	}
}
