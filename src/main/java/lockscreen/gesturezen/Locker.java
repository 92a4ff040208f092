/*
 * The lock screen's window is added on show and removed on unlock. Each show rebuilds the view
 * tree from the locker layout, attaches the clock, battery panel and background, and picks gesture
 * or pager mode from the current setting. It then adds the tree as a full-screen overlay, starts
 * the widgets and plays the lock sound. Unlock reverses this in turn. The shown flag keeps the two
 * paired, so the window is never added or removed twice.
 */
package lockscreen.gesturezen;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.util.ViewVisibilityUtils;
import lockscreen.gesturezen.editor.EditorActivity;
import qlocker.common.battery.BatteryPanelHolder;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.utils.ClockWidget;
import qlocker.common.utils.SoundPlayer;

/**
 * The lock screen: shown over other apps in its own window, built anew on every show so that it
 * follows the current settings.
 */
final class Locker {
	final Context mContext;
	SoundPlayer mPlayer;
	private final WindowManager windowManager;
	private RelativeLayout contentView;
	private LockerModeBase mode;
	private ClockWidget clockWidget;
	private BatteryPanelHolder batteryPanel;
	/**
	 * True between a completed show and the next unlock; it is set only after addView returns.
	 */
	private boolean shown;

	Locker(Context context) {
		mContext = context;
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	void show() {
		if (shown)
			return;
		// Follows the sound setting on every show, keeping the player while sound stays on.
		if (!SettingsSoundActivity.isSoundEnabled(mContext))
			mPlayer = null;
		else if (mPlayer == null)
			mPlayer = new SoundPlayer(mContext);
		// The tree is built before it is added, so the clock and battery panel exist by the time
		// they are started below.
		build();
		windowManager.addView(contentView, createLayoutParams());
		shown = true;
		clockWidget.start();
		if (batteryPanel != null)
			batteryPanel.start();
		if (mPlayer != null)
			mPlayer.play(SettingsSoundActivity.getLockSoundUri(mContext));
	}

	/**
	 * Does nothing when not shown, as the pager may report the unlocking page more than once.
	 */
	void unlock() {
		if (!shown)
			return;
		// The mode is hidden before its container leaves the window.
		mode.setVisible(false);
		windowManager.removeView(contentView);
		shown = false;
		clockWidget.stop();
		if (batteryPanel != null)
			batteryPanel.stop();
		if (mPlayer != null)
			mPlayer.play(SettingsSoundActivity.getUnlockSoundUri(mContext));
	}

	private void build() {
		// Inflated without a parent; the chosen mode places it inside the contentView container.
		RelativeLayout lockerContentView = (RelativeLayout) ViewVisibilityUtils.inflate(LayoutResources.locker, mContext);
		clockWidget = EditorActivity.buildWidget(lockerContentView);
		// May be null, which is why show and unlock check it before starting or stopping it.
		batteryPanel = EditorActivity.createBatteryPanel(lockerContentView);
		BackgroundActivity.loadBackground(lockerContentView.findViewById(ViewIdResources.background));
		contentView = new RelativeLayout(mContext);
		// Read on every build, so a change in settings applies from the next show.
		if (SettingsActivity.isGestureMode(mContext))
			mode = new GestureLockerMode(this, contentView, lockerContentView);
		else
			mode = new ViewPagerLockerMode(this, contentView, lockerContentView);
	}

	private static WindowManager.LayoutParams createLayoutParams() {
		// TYPE_APPLICATION_OVERLAY draws over other apps only while the overlay permission is
		// granted; TRANSLUCENT lets transparent parts of the layout show what lies beneath.
		return new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN,
				PixelFormat.TRANSLUCENT);
	}
}
