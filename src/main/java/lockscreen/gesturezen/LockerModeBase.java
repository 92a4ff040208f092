/*
 * Shared base for locker modes: it keeps their Locker and makes each mode implement setVisible.
 */
package lockscreen.gesturezen;

abstract class LockerModeBase {
	final Locker locker;
	
	LockerModeBase(Locker locker) {
		this.locker = locker;
	}
	
	abstract void setVisible(boolean isVisible);
}
