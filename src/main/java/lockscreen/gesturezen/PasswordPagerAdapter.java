package lockscreen.gesturezen;

import android.support.v4.view.ViewPager;
import android.support.v4.view.aq;
import android.support.v4.view.by;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages 0 and 2 are blank views on either side of the lock content.
 */
final class PasswordPagerAdapter extends aq implements by {
	final ViewPagerLockerMode owner;
	/**
	 * The position must stay in the range 0 to 2.
	 */
	private View[] pageViews = new View[3];

	public PasswordPagerAdapter(ViewPagerLockerMode owner, View lockerContentView) {
		super();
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
	public final Object a(View container, int position) {
		View v = pageViews[position];
		((ViewPager) container).addView(v, 0);	
		return v;
	}

	@Override
	public final void a(ViewGroup container, Object object) {
		container.removeView((View) object);
	}

	@Override
	public final boolean a(View view, Object object) {
		// Pages are their own keys.
		return view == ((View) object);
	}

	@Override
	public final void a(int position, float positionOffset) {		
		// reaching either empty side page unlocks
		if(position == 0 && positionOffset <= 0 || position == 2) owner.locker.unlock();
	}
}
