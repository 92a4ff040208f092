package qlocker.common.passcode;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lockscreen.gesturezen.ViewIdResources;

/**
 * Runs a passcode entry on the passcode views. With a password it checks that first (CHANGE);
 * given more than two messages it then takes a new passcode (NEW) and its confirmation (CONFIRM).
 * Messages: 0 enter the password, 1 wrong password, 2 enter a new passcode, 3 confirm it,
 * 4 the confirmation differs.
 */
public final class PasscodeController {
	public final Keypad keypad;
	private final TextView prompt;
	private String password;
	private PasscodeListener listener;
	private String[] messages;
	private PasscodeMode mode;
	private String newPasscode;

	/**
	 * root holds the prompt as its first child and the keypad and indicator views.
	 */
	public PasscodeController(View root) {
		// The prompt must be root's first child, or the cast throws.
		this.prompt = (TextView) ((ViewGroup) root).getChildAt(0);
		this.keypad = new Keypad(root.findViewById(ViewIdResources.keypad), root.findViewById(ViewIdResources.indicator), this);
	}

	/**
	 * Starts at CHANGE when password is given, otherwise at NEW.
	 */
	public void start(String password, PasscodeListener listener, String[] messages) {
		this.password = password;
		this.listener = listener;
		this.messages = messages;
		// Checking alone needs messages 0 and 1; the NEW and CONFIRM steps need indexes 2 to 4.
		if(password != null) show(PasscodeMode.CHANGE, messages[0]);
		else show(PasscodeMode.NEW, messages[2]);
	}

	public static void playKeySound(Context context) {
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		audio.playSoundEffect(AudioManager.FX_KEY_CLICK);
	}

	/**
	 * Called by the keypad after each key; the entry completes at the password's length while
	 * checking it, otherwise at the keypad's length.
	 */
	void onKeyPressed() {
		listener.onKeyPressed();
		String data = keypad.getDigits();
		// While checking, the entry ends at the password's length: a 6-digit password takes 6 keys
		// even with keypad.length 4.
		int length = mode == PasscodeMode.CHANGE ? password.length() : keypad.length;
		// The digits are cleared on completion, so the entry never grows past the length.
		if(data.length() == length) onEntered(data);
	}

	private void onEntered(String data) {
		// Cleared first, so the listener sees an empty indicator.
		keypad.clear();
		if(mode == PasscodeMode.CHANGE) {
			if(!data.equals(password)) {
				// The mode stays CHANGE and the digits are cleared, so the user can simply retry.
				prompt.setText(messages[1]);
				listener.onPasscodeRejected(PasscodeMode.CHANGE);
				return;
			}
			// Only checking: the prompt goes back to the first message.
			if(messages.length > 2) show(PasscodeMode.NEW, messages[2]);
			else show(PasscodeMode.CHANGE, messages[0]);
			// Called after the switch, so the listener sees the next step already in place.
			listener.onPasscodeEntered(data, PasscodeMode.CHANGE);
		}
		else if(mode == PasscodeMode.NEW) {
			newPasscode = data;
			show(PasscodeMode.CONFIRM, messages[3]);
			listener.onPasscodeEntered(data, PasscodeMode.NEW);
		}
		else if(data.equals(newPasscode)) {
			// On a match the mode stays CONFIRM; nothing further is asked here.
			listener.onPasscodeEntered(data, PasscodeMode.CONFIRM);
		}
		else {
			// A mismatch starts again at NEW, and the next entry replaces newPasscode.
			show(PasscodeMode.NEW, messages[4]);
			listener.onPasscodeRejected(PasscodeMode.CONFIRM);
		}
	}

	private void show(PasscodeMode mode, String message) {
		this.mode = mode;
		prompt.setText(message);
		// Every step change also clears what was typed.
		keypad.clear();
	}
}
