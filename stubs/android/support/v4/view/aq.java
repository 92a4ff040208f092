// Stand-in for the support library's pager adapter (only what this app calls).
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the pages of a {@link ViewPager}.
 */
public abstract class aq {
	/**
	 * Adds the page for the position to the container and returns its key.
	 */
	public abstract Object a(View container, int position);

	/**
	 * Removes the page with the key from the container.
	 */
	public abstract void a(ViewGroup container, Object object);

	/**
	 * Tells whether the view is the page with the key.
	 */
	public abstract boolean a(View view, Object object);

	public abstract int getCount();
}
