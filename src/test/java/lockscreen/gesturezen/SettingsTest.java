/*
 * Drives SettingsActivityFree and SettingsSoundActivityFree as a user would, by clicking rows of
 * their preference lists and dialog buttons. Afterwards it checks the stored preferences, the
 * activities and services that were started, and what the static getters of the settings classes
 * return. click performs an action and lists the row keys; started and ok check the intent that
 * opens the gesture or password screen in state 0 together with its request code. Results are then
 * fed back through receiveResult. Each test starts with no stored gesture and a fresh settings
 * activity.
 */
package lockscreen.gesturezen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.preference.*;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import java.util.*;

import lockscreen.gesturezen.gesture.GestureStore;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import qlocker.common.utils.SoundPlayer;

/** The settings and sound settings screens, driven as a user does. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Middle part of the gesture screen intent in toUri form; started adds the _STATE=0 ending.
	 */
	private static final String G = "GestureActivity;i.extra.GESTURE";
	private SettingsActivityFree a;

	@Before
	public void setUp() {
		GestureStore.clear(RuntimeEnvironment.getApplication());
		a = Robolectric.buildActivity(SettingsActivityFree.class).setup().get();
	}

	/**
	 * Walks every row in order, clicks the row whose key equals key, and returns all keys, each
	 * followed by a space. On these screens no row has the key "", so click(a, "") only lists the
	 * rows and runs the looper.
	 */
	private static String click(PreferenceActivity act, String key) {
		ListView list = act.getListView();
		String keys = "";
		for (int i = 0; i < list.getCount(); i++) {
			String k = ((Preference) list.getItemAtPosition(i)).getKey();
			if (k.equals(key))
				list.performItemClick(null, i, 0);
			keys += k + " ";
		}
		// Runs the looper so dialogs and activities started by the click are in place before the
		// caller checks them.
		shadowOf(Looper.getMainLooper()).idle();
		return keys;
	}

	/**
	 * Takes the next activity started for a result and compares its whole URI; started(G, r)
	 * expects
	 * "#Intent;component=lockscreen.gesturezen/.GestureActivity;i.extra.GESTURE_STATE=0;end".
	 */
	private Intent started(String intent, int request) {
		var r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals("#Intent;component=lockscreen.gesturezen/." + intent + "_STATE=0;end", r.intent.toUri(0));
		assertEquals(request, r.requestCode);
		return r.intent;
	}

	/**
	 * Opens the row's dialog and presses button -1, which is AlertDialog.BUTTON_POSITIVE, then
	 * lets the started screen be picked up.
	 */
	private Intent ok(String key, String intent, int request) {
		click(a, key);
		ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
		click(a, "");
		return started(intent, request);
	}

	@Test
	public void settingsScreen() {
		// The settings rows must appear in exactly this order.
		assertEquals("enable_locker enable_gesture change_gesture change_password show_gesture gesture_color keypad_icon sound_settings change_background locker ", click(a, ""));
		// The banner must sit in the same parent as the list.
		assertSame(a.getListView().getParent(), ((AdView) a.findViewById(ViewIdResources.admob_banner)).getParent());
		shadowOf(a).clickMenuItem(ViewIdResources.pro);
		Intent market = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=dev.checkers.free", market.getDataString());
		click(a, "sound_settings");
		assertEquals(SettingsSoundActivityFree.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	/** Chosen sounds are stored, mapped to their Uri and played; silent plays nothing. */
	@Test
	public void soundSettings() {
		var s = Robolectric.buildActivity(SettingsSoundActivityFree.class).setup().get();
		// The first click turns sound off and the second turns it back on.
		click(s, "enable_sound");
		assertFalse(SettingsSoundActivity.isSoundEnabled(s));
		click(s, "enable_sound");
		assertTrue(SettingsActivity.getPrefs(s).getBoolean("enable_sound", false));
		// With no choice saved, the error sound falls back to the system default notification URI.
		assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, SettingsSoundActivity.getErrorSoundUri(s));
		String[] keys = { "lock_sound", "unlock_sound", "error_sound" };
		for (int i = 0; i < 3; i++)
			((ListPreference) s.findPreference(keys[i])).setValue("content://m/" + i);
		Uri[] uris = { SettingsSoundActivity.getLockSoundUri(s), SettingsSoundActivity.getUnlockSoundUri(s), SettingsSoundActivity.getErrorSoundUri(s) };
		var played = new ArrayList<ShadowMediaPlayer>();
		ShadowMediaPlayer.setCreateListener((p, shadow) -> played.add(shadow));
		for (int i = 0; i < 3; i++) {
			assertEquals("content://m/" + i, uris[i].toString());
			DataSource source = DataSource.toDataSource(s, uris[i]);
			// Registered before playing, because the shadow player accepts only known sources.
			ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(100, 0));
			new SoundPlayer(s).play(uris[i]);
			assertEquals(source, played.get(i).getDataSource());
			assertEquals(ShadowMediaPlayer.State.STARTED, played.get(i).getState());
		}
		click(s, "lock_sound");
		// Row 1 of the lock sound list is the silent choice: the URI becomes null, and playing
		// null creates no player, so the count stays at 3.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 0);
		click(s, "");
		assertNull(SettingsSoundActivity.getLockSoundUri(s));
		new SoundPlayer(s).play(null);
		assertEquals(3, played.size());
	}

	private static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Both dialogs open their screen and ask for a current one only when stored; the password title follows a saved password. */
	@Test
	public void gestureAndPasswordDialogs() throws Exception {
		// With nothing stored, the dialog asks only for the new gesture.
		ok("change_gesture", G, 512011);
		assertEquals("Draw the new gesture twice.", message());
		Preference password = a.findPreference("change_password");
		assertEquals("Add recovery password", password.getTitle().toString());
		Intent set = ok("change_password", "PasswordActivity;i.extra.PASSWORD", 512012);
		assertEquals("Enter the new password twice.", message());
		SettingsActivity.savePassword(a, "1234");
		// The returned result makes the row title change to match the password that is now saved.
		shadowOf(a).receiveResult(set, Activity.RESULT_OK, null);
		assertEquals("Change recovery password", password.getTitle().toString());
		// With a gesture and a password stored, both dialogs also ask for the current one.
		SettingsActivity.saveGesture(a, GestureTest.gesture(Strokes.ZIGZAG));
		click(a, "change_gesture");
		assertEquals("Draw the current gesture, then the new one twice.", message());
		click(a, "change_password");
		assertEquals("Enter the current password, then the new one twice.", message());
	}

	@Test
	public void gestureTurnsOnOnlyOnceDrawn() {
		click(a, "enable_gesture");
		// A cancelled gesture screen leaves gesture mode off; only RESULT_OK turns it on.
		shadowOf(a).receiveResult(started(G, 512011), Activity.RESULT_CANCELED, null);
		assertFalse(SettingsActivity.isGestureMode(a));
		click(a, "enable_gesture");
		shadowOf(a).receiveResult(started(G, 512011), Activity.RESULT_OK, new Intent().putExtra("extra.GESTURE_STATE", 0));
		assertTrue(SettingsActivity.isGestureMode(a));
	}

	/** On starts LockerService, asking for the overlay permission when missing; off stops it. */
	@Test
	public void lockerService() {
		// With the overlay permission granted, turning the locker on starts LockerService and
		// opens no other screen.
		ShadowSettings.setCanDrawOverlays(true);
		click(a, "enable_locker");
		assertNull(shadowOf(a).getNextStartedActivity());
		ShadowApplication app = shadowOf(a.getApplication());
		assertEquals(LockerService.class.getName(), app.getNextStartedService().getComponent().getClassName());
		click(a, "enable_locker");
		assertEquals(LockerService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
		// Without the permission, turning it on opens the overlay permission settings instead.
		ShadowSettings.setCanDrawOverlays(false);
		click(a, "enable_locker");
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(a).getNextStartedActivity().getAction());
	}

	/** A stored gesture guards turning gesture unlock (state 2) and the lock screen (state 3) off. */
	@Test
	public void gestureGuardsTurningOff() throws Exception {
		// Stores a gesture and turns both switches on so that turning them off must go through the
		// guard.
		SettingsActivity.saveGesture(a, GestureTest.gesture(Strokes.ZIGZAG));
		ShadowSettings.setCanDrawOverlays(true);
		click(a, "enable_gesture");
		click(a, "enable_locker");
		// State 3 turns off the locker first, then state 2 turns off gesture unlock.
		for (int state = 3; state >= 2; state--) {
			click(a, state == 2 ? "enable_gesture" : "enable_locker");
			Intent guard = shadowOf(a).getNextStartedActivityForResult().intent;
			assertEquals(state, guard.getIntExtra("extra.GESTURE_STATE", 0));
			// Runs the guard screen for real; a matching zigzag finishes it.
			GestureActivity g = Robolectric.buildActivity(GestureActivity.class, guard).setup().get();
			Strokes.draw(g.findViewById(ViewIdResources.gestures_overlay), Strokes.ZIGZAG_AGAIN);
			assertTrue(g.isFinishing());
			// The preference stays on until the guard's result reaches the settings screen.
			assertTrue(SettingsActivity.getPrefs(a).getBoolean(state == 2 ? "enable_gesture" : "enable_locker", false));
			shadowOf(a).receiveResult(guard, Activity.RESULT_OK, shadowOf(g).getResultIntent());
		}
		assertFalse(SettingsActivity.isGestureMode(a));
		assertFalse(SettingsActivity.getPrefs(a).getBoolean("enable_locker", true));
	}

	/** The picked gesture colour is the one the gesture screens draw with. */
	@Test
	public void gestureColour() {
		// Choosing the swatch at index 2 in the picker's first row and then pressing its fourth
		// child stores Color.RED, which a new gesture screen then draws with.
		click(a, "gesture_color");
		ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
		picker.getChildAt(3).performClick();
		GestureActivity g = Robolectric.buildActivity(GestureActivity.class).setup().get();
		assertEquals(Color.RED, ((GestureOverlayView) g.findViewById(ViewIdResources.gestures_overlay)).getGestureColor());
	}
}
