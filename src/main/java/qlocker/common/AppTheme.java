package qlocker.common;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Makes an activity full screen without a title bar; call before setContentView.
 */
public final class AppTheme {
	public static void apply(Activity activity) {
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The flag is passed as both value and mask, so only FLAG_FULLSCREEN changes.
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
