package qlocker.common.passcode;

/**
 * The steps of a passcode entry: checking the stored password, taking a new passcode and
 * confirming it.
 */
public enum PasscodeMode {
	/**
	 * Only used when a password is given.
	 */
	CHANGE,
	NEW,
	CONFIRM
}
