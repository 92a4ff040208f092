/*
 * Supplies a three-page ViewPager with the locker content in the middle and empty Views on either
 * side, and listens to scrolling to unlock. ViewPagerLockerMode sets it as both adapter and
 * page-change listener and starts on page 1.
 */
package lockscreen.gesturezen;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

final class PasswordPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
	final ViewPagerLockerMode owner;
	/**
	 * Fixed at three; the same View objects are returned every time a page is instantiated.
	 */
	private View[] pageViews = new View[3];

	public PasswordPagerAdapter(ViewPagerLockerMode owner, View lockerContentView) {
		this.owner = owner;
		this.pageViews[0] = new View(owner.locker.mContext);
		this.pageViews[1] = lockerContentView;
		this.pageViews[2] = new View(owner.locker.mContext);
	}

	@Override
	public final int getCount() {
		return pageViews.length;
	}
	
	@Override
	public final Object instantiateItem(View container, int position) {
		View v = pageViews[position];
		((ViewPager) container).addView(v, 0);	
		return v;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * Dragging toward page 2 reports position 1 with a rising offset until position 2 itself is
	 * reported, while dragging toward page 0 reports position 0 with an offset falling to 0.
	 */
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {		
		// reaching either empty side page unlocks
		if(position == 0 && positionOffset <= 0 || position == 2) owner.locker.unlock();
	}

	@Override
	public final void onPageSelected(int position) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}
