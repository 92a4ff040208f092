/*
 * Locker mode that unlocks by swiping. It places a three-page ViewPager in the content view with
 * the locker content in the middle, and PasswordPagerAdapter unlocks when a side page is reached.
 * While hidden, touches are consumed so the pager cannot be swiped.
 */
package lockscreen.gesturezen;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

final class ViewPagerLockerMode extends LockerModeBase implements View.OnTouchListener {
	private ViewPager viewPager;

	ViewPagerLockerMode(Locker locker, ViewGroup contentView, View lockerContentView) {
		super(locker);
		this.viewPager = new ViewPager(locker.mContext);
	    PasswordPagerAdapter adapter = new PasswordPagerAdapter(this, lockerContentView);
		this.viewPager.setAdapter(adapter);
		this.viewPager.setCurrentItem(1, false);
		// Attached after the first setCurrentItem, so that initial positioning is not reported to
		// the adapter.
		this.viewPager.setOnPageChangeListener(adapter);
		contentView.addView(this.viewPager);
	}
	
	@Override
	final void setVisible(boolean isVisible) {
		// Showing again jumps back to the middle page without animation, so the next swipe starts
		// from the content.
		if(isVisible) {
			this.viewPager.setOnTouchListener(null);
			this.viewPager.setCurrentItem(1, false);
		}
		else this.viewPager.setOnTouchListener(this);
	}
	
	// consumes all touches so the pager cannot be swiped
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
