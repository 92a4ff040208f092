/*
 * Drives GestureActivity under Robolectric by drawing strokes on its overlay and checking its
 * titles, buttons, result and stored gesture. Each test starts with no stored gesture. storeZigzag
 * sets one by drawing it twice, and the other tests then check it, replace it or recover it
 * through the password screen.
 */
package lockscreen.gesturezen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.widget.TextView;

import java.util.ArrayList;

import lockscreen.gesturezen.gesture.GestureStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Sets, changes, confirms and recovers the gesture on GestureActivity, and the matching rules. */
@RunWith(RobolectricTestRunner.class)
public class GestureTest {
	/**
	 * Each array holds flat x, y pairs that gesture() turns into one stroke. ZIGZAG_3 is expected
	 * to match the stored zigzag, and CHECK_3 the stored check.
	 */
	static final float[] ZIGZAG_3 = { 38, 98, 196, 104, 42, 256, 204, 262 };
	static final float[] CHECK_AGAIN = { 44, 146, 112, 262, 236, 66 };
	static final float[] CHECK_3 = { 38, 154, 108, 258, 244, 58 };
	ActivityController<GestureActivity> c;
	GestureActivity a;

	@Before
	public void clear() {
		// Wiping the store before each test lets start(0) begin at creating a gesture, not at
		// checking one.
		GestureStore.clear(RuntimeEnvironment.getApplication());
	}

	void start(int state) {
		// setup() runs the activity through create, start and resume; c is kept so a test can
		// recreate it.
		a = (c = Robolectric.buildActivity(GestureActivity.class, new Intent().putExtra("extra.GESTURE_STATE", state))).setup().get();
	}

	void draw(float[]... strokes) {
		for (float[] xy : strokes)
			Strokes.draw(a.findViewById(ViewIdResources.gestures_overlay), xy);
	}

	String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	void storeZigzag() {
		start(0);
		draw(Strokes.ZIGZAG, Strokes.ZIGZAG_AGAIN);
	}

	static Gesture gesture(float[]... strokes) {
		Gesture g = new Gesture();
		for (float[] xy : strokes) {
			ArrayList<GesturePoint> points = new ArrayList<>();
			// Point i takes timestamp i, so times rise within a stroke.
			for (int i = 0; i < xy.length; i += 2)
				points.add(new GesturePoint(xy[i], xy[i + 1], i));
			g.addStroke(new GestureStroke(points));
		}
		return g;
	}

	static boolean matches(float[]... strokes) {
		// Uses the stored stroke count, so a gesture with a different number of strokes is
		// expected to fail.
		return GestureStore.isMatch(GestureStore.getLibrary(RuntimeEnvironment.getApplication()),
				GestureStore.getStrokeCount(RuntimeEnvironment.getApplication()), gesture(strokes));
	}

	void assertFinishedOk() {
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	@Test
	public void setGesture() {
		start(0);
		assertEquals("Create new gesture", text(ViewIdResources.title));
		draw(Strokes.LINE);
		assertEquals("Straight line cannot be gesture", text(ViewIdResources.subtitle));
		assertNull(a.gesturePreview);
		draw(Strokes.ZIGZAG);
		assertTrue(a.gesturePreview.isShown() && a.deleteButton.isShown());
		assertEquals("Redraw new gesture", text(ViewIdResources.title));
		assertFalse(a.isFinishing());
		draw(Strokes.ZIGZAG_AGAIN);
		assertFinishedOk();
		assertEquals(0, shadowOf(a).getResultIntent().getIntExtra("extra.GESTURE_STATE", -1));
		assertTrue(SettingsActivity.isRecoveryEnabled(a));
		assertTrue(matches(ZIGZAG_3));
	}

	@Test
	public void changeGesture() {
		storeZigzag();
		start(0);
		assertEquals("Draw current gesture", text(ViewIdResources.title));
		draw(Strokes.CHECK);
		assertEquals("Wrong gesture, please try again", text(ViewIdResources.subtitle));
		assertNull(a.recoveryButton);
		draw(ZIGZAG_3);
		assertEquals("Create new gesture", text(ViewIdResources.title));
		draw(Strokes.CHECK);
		// Deleting the first draw removes its preview, so CHECK_AGAIN starts a fresh create and
		// Strokes.CHECK then confirms it.
		a.deleteButton.performClick();
		assertNull(a.findViewById(ViewIdResources.new_gesture_preview));
		assertNull(a.deleteButton);
		draw(CHECK_AGAIN);
		assertFalse(a.isFinishing());
		assertNotNull(a.gesturePreview);
		draw(Strokes.CHECK);
		assertFinishedOk();
		assertTrue(matches(CHECK_3));
		assertFalse(matches(ZIGZAG_3));
	}

	/** Also when the password screen's result reaches a recreated (rotated) gesture screen. */
	@Test
	public void forgottenGesturePassedWithPassword() {
		storeZigzag();
		SettingsActivity.savePassword(a, "1234");
		// The second pass recreates the activity after the password screen is asked for, so the
		// result must reach the new instance.
		for (int recreate = 0; recreate < 2; recreate++) {
			start(0);
			draw(Strokes.CHECK);
			assertTrue(a.recoveryButton.isShown());
			a.recoveryButton.performClick();
			ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
			assertEquals(512012, asked.requestCode);
			assertEquals(PasswordActivity.class.getName(), asked.intent.getComponent().getClassName());
			assertEquals(1, asked.intent.getIntExtra("extra.PASSWORD_STATE", 0));
			if (recreate > 0)
				a = c.recreate().get();
			// A RESULT_OK from the password screen skips the current-gesture check and opens
			// creating a new gesture.
			shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, null);
			assertNull(a.recoveryButton);
			assertEquals("Create new gesture", text(ViewIdResources.title));
		}
		draw(Strokes.CHECK);
		assertNotNull(a.gesturePreview);
	}

	@Test
	public void confirmGesture() {
		storeZigzag();
		// State 1 only checks the stored gesture: a wrong draw keeps the screen open, and a match
		// finishes it with RESULT_OK.
		start(1);
		draw(Strokes.CHECK);
		assertFalse(a.isFinishing());
		draw(ZIGZAG_3);
		assertFinishedOk();
	}

	/** A match needs the stored stroke count, and a straight line never matches. */
	@Test
	public void isMatchRules() {
		storeZigzag();
		float[] top = { 38, 98, 196, 104, 42, 256 }, bottom = { 44, 258, 204, 262 };
		// With nearly the zigzag's points split into two strokes, the gesture matches when two
		// strokes are allowed but not with the stored count. The one-stroke zigzag fails with a
		// count of 2.
		assertTrue(GestureStore.isMatch(GestureStore.getLibrary(a), 2, gesture(top, bottom)));
		assertFalse(matches(top, bottom));
		assertFalse(GestureStore.isMatch(GestureStore.getLibrary(a), 2, gesture(ZIGZAG_3)));
		assertFalse(matches(Strokes.LINE));
	}
}
