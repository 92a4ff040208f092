package qlocker.common.passcode;

/**
 * Receives the key presses and the results of each step of a passcode entry.
 */
public interface PasscodeListener {
	/**
	 * Called on every key of the keypad, the delete key included.
	 */
	void onKeyPressed();

	/**
	 * Called when a step completes: the right password (CHANGE), a new passcode (NEW) or its
	 * matching confirmation (CONFIRM).
	 */
	void onPasscodeEntered(String data, PasscodeMode mode);

	/**
	 * Called on a wrong password (CHANGE) or a confirmation that differs (CONFIRM).
	 */
	void onPasscodeRejected(PasscodeMode mode);
}
