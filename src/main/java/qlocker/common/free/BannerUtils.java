package qlocker.common.free;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import lockscreen.gesturezen.ViewIdResources;

/**
 * Puts an ad banner under a settings screen's preference list.
 */
public final class BannerUtils {

	/**
	 * Moves the activity's list (android.R.id.list) into a vertical layout with the banner below
	 * it. The ad unit is unused: the banner loads nothing.
	 */
	public static View createBannerLayout(Activity activity, String adUnitId) {
		// The list must already be in the content view, so call this after setContentView.
		View list = activity.findViewById(android.R.id.list);
		((ViewGroup) list.getParent()).removeView(list);

		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Zero height with weight 1 gives the list all the space the banner leaves.
		layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

		AdView banner = new AdView(activity);
		// The fixed id is what getAdView finds it by.
		banner.setId(ViewIdResources.admob_banner);
		layout.addView(banner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// The returned layout is not attached; the caller has to set it as content.
		return layout;
	}

	public static AdView getAdView(Activity activity) {
		return activity.findViewById(ViewIdResources.admob_banner);
	}
}
