package com.util;

import android.content.Context;
import android.view.View;

/**
 * Inflates detached views and shows or hides views.
 */
public final class ViewVisibilityUtils {
	public static View inflate(int layoutId, Context context) {
		// With no parent, the layout's root params are dropped until the view is added.
		return View.inflate(context, layoutId, null);
	}

	public static void setVisible(View view, boolean isVisible) {
		// GONE also frees the view's layout space.
		view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}
}
