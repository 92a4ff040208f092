// Stand-in for the support library's page change listener (only what this app calls).
package android.support.v4.view;

/**
 * Told where a {@link ViewPager} is scrolled to.
 */
public interface by {
	/**
	 * @param position index of the page at the left edge
	 * @param positionOffset fraction 0..1 of the way towards the next page
	 */
	void a(int position, float positionOffset);
}
