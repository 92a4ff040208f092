/*
 * Drives PasswordActivity through its on-screen keypad in the PASSWORD_STATE given by the starting
 * intent: state 0 sets or changes the password, and state 1 only checks it. start builds the
 * activity and keeps its controller so a test can recreate it, type presses keys by their label,
 * and prompt reads the first child of the root. Each test first clears the gesture store, then
 * checks what SettingsActivity reports as saved and the result the activity set.
 */
package lockscreen.gesturezen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import lockscreen.gesturezen.gesture.GestureStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Sets, changes, confirms and recovers the recovery password on PasswordActivity. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
	final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The controller is kept so forgottenPasswordPassedWithGesture can recreate the activity as a
	 * rotation would.
	 */
	ActivityController<PasswordActivity> c;
	PasswordActivity a;

	@Before
	public void clear() {
		GestureStore.clear(context);
	}

	void start(int state) {
		// Each call replaces both a and c, so later helpers act on the newest screen.
		a = (c = Robolectric.buildActivity(PasswordActivity.class, new Intent().putExtra("extra.PASSWORD_STATE", state))).setup().get();
	}

	/**
	 * For each digit, scans every row of the keypad and clicks each key whose text is exactly that
	 * digit, so keys are found by label rather than by position.
	 */
	void type(String digits) {
		ViewGroup keypad = a.findViewById(ViewIdResources.keypad);
		for (char d : digits.toCharArray())
			for (int r = 0; r < keypad.getChildCount(); r++) {
				ViewGroup row = (ViewGroup) keypad.getChildAt(r);
				for (int i = 0; i < row.getChildCount(); i++)
					if (((TextView) row.getChildAt(i)).getText().toString().equals(d + ""))
						row.getChildAt(i).performClick();
			}
	}

	String prompt() {
		return ((TextView) ((ViewGroup) a.findViewById(ViewIdResources.root)).getChildAt(0)).getText().toString();
	}

	/**
	 * A successful save must also finish the screen with RESULT_OK.
	 */
	void assertSaved(String password) {
		assertEquals(password, SettingsActivity.getRecoveryPassword(context));
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	@Test
	public void setPassword() {
		start(0);
		assertEquals("Enter new password", prompt());
		// Four digits complete an entry at the default length, so the prompt advances without a
		// confirm key.
		type("1357");
		assertEquals("Confirm new password", prompt());
		type("1357");
		assertSaved("1357");
	}

	@Test
	public void changePassword() {
		SettingsActivity.savePassword(context, "1357");
		start(0);
		assertEquals("Enter current password", prompt());
		type("2468");
		assertEquals("Wrong password", prompt());
		// With no gesture stored, no recovery button is created.
		assertNull(a.recoveryButton);
		type("1357");
		assertEquals("Enter new password", prompt());
		// Eight digits are the new password and its confirmation, four each.
		type("24682468");
		assertSaved("2468");
	}

	/** Also when the gesture screen's result reaches a recreated (rotated) password screen. */
	@Test
	public void forgottenPasswordPassedWithGesture() throws Exception {
		SettingsActivity.savePassword(context, "1357");
		SettingsActivity.saveGesture(context, GestureTest.gesture(Strokes.ZIGZAG));
		// The second pass recreates the activity between the request and the result, so the new
		// instance must handle the gesture result.
		for (int recreate = 0; recreate < 2; recreate++) {
			start(0);
			type("2468");
			assertTrue(a.recoveryButton.isShown());
			a.recoveryButton.performClick();
			ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
			assertEquals(512011, asked.requestCode);
			assertEquals(GestureActivity.class.getName(), asked.intent.getComponent().getClassName());
			assertEquals(1, asked.intent.getIntExtra("extra.GESTURE_STATE", 0));
			if (recreate > 0)
				a = c.recreate().get();
			// A successful gesture check skips the current password and goes straight to entering
			// a new one.
			shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, null);
			assertTrue(a.recoveryButton == null || !a.recoveryButton.isShown());
			assertEquals("Enter new password", prompt());
		}
		// Continues from the screen left by the last pass.
		type("24682468");
		assertSaved("2468");
	}

	@Test
	public void confirmPassword() {
		SettingsActivity.savePassword(context, "135790");
		start(1);
		assertEquals("Enter recovery password", prompt());
		// Six digits complete an entry here, matching the saved six-digit password, and a wrong
		// one keeps the screen open.
		type("135791");
		assertEquals("Wrong password", prompt());
		assertFalse(a.isFinishing());
		type("135790");
		assertSaved("135790");
	}

	/** Item i of the length dialog gives length i+4, saved and applied to the new passcode. */
	@Test
	public void passcodeLength() {
		start(0);
		((ViewGroup) a.findViewById(ViewIdResources.root).getParent()).getChildAt(1).performClick();
		// The second child of the root's parent opens the length dialog; item 2 gives length 6.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertEquals(6, SettingsActivity.getPasscodeLength(context));
		// Five digits are now too few to complete an entry; the sixth one completes it.
		type("12345");
		assertEquals("Enter new password", prompt());
		type("6");
		assertEquals("Confirm new password", prompt());
		// A new screen keeps the saved length of 6, so four digits do not complete an entry.
		start(0);
		type("1234");
		assertEquals("Enter new password", prompt());
	}

	/** A confirmation that differs is rejected, nothing is saved and the new passcode is asked again. */
	@Test
	public void mismatchedConfirmation() {
		start(0);
		// A new password followed by a different confirmation.
		type("13572468");
		assertEquals("Passwords do not match", prompt());
		assertNull(SettingsActivity.getRecoveryPassword(context));
		assertFalse(a.isFinishing());
		type("2468");
		assertEquals("Confirm new password", prompt());
	}
}
