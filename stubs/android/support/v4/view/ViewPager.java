// Stand-in for the support library's view pager (only what this app calls).
package android.support.v4.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Lays the adapter's pages side by side, follows horizontal drags and, when released, goes on to
 * the next page after a fling, else settles on the nearest page.
 */
public class ViewPager extends ViewGroup {
	private final int touchSlop, minimumVelocity, flingDistance;
	private VelocityTracker velocityTracker;
	private aq adapter;
	private Object[] keys;
	private by listener;
	private int current;
	private boolean dragging;
	private float startX, startY, lastX;

	public ViewPager(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// The support library's fling thresholds: 400 dp/s over at least 25 dp.
		float density = context.getResources().getDisplayMetrics().density;
		minimumVelocity = (int) (400 * density);
		flingDistance = (int) (25 * density);
	}

	/**
	 * Creates every page through the adapter.
	 */
	public void setAdapter(aq adapter) {
		this.adapter = adapter;
		keys = new Object[adapter.getCount()];
		for (int i = 0; i < keys.length; i++) keys[i] = adapter.a(this, i);
	}

	public void setOnPageChangeListener(by listener) {
		this.listener = listener;
	}

	/**
	 * Shows the page at once; there is no animation.
	 */
	public void a(int item, boolean smoothScroll) {
		current = item;
		scrollTo(item * getWidth(), 0);
		pageScrolled();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(w, h);
		int ws = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
		int hs = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(ws, hs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int w = r - l, h = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int x = positionOf(child) * w;
			child.layout(x, 0, x + w, h);
		}
		if (!dragging) scrollTo(current * w, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startDrag(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging) checkSlop(ev);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
		velocityTracker.addMovement(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startDrag(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging) checkSlop(ev);
			else {
				int max = (keys.length - 1) * getWidth();
				int x = Math.max(0, Math.min(max, Math.round(getScrollX() + lastX - ev.getX())));
				lastX = ev.getX();
				if (x != getScrollX()) {
					scrollTo(x, 0);
					pageScrolled();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				dragging = false;
				velocityTracker.computeCurrentVelocity(1000);
				a(targetPage(ev, velocityTracker.getXVelocity()), false);
			}
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		}
		return true;
	}

	private int targetPage(MotionEvent ev, float velocity) {
		int left = getScrollX() / getWidth();
		if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(ev.getX() - startX) > flingDistance
				&& Math.abs(velocity) > minimumVelocity)
			return Math.min(velocity > 0 ? left : left + 1, keys.length - 1);
		return Math.round(getScrollX() / (float) getWidth());
	}

	private void startDrag(MotionEvent ev) {
		startX = lastX = ev.getX();
		startY = ev.getY();
		dragging = false;
	}

	private void checkSlop(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - startX);
		if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
			dragging = true;
			lastX = ev.getX();
		}
	}

	private int positionOf(View child) {
		for (int i = 0; i < keys.length; i++) if (adapter.a(child, keys[i])) return i;
		return 0;
	}

	private void pageScrolled() {
		if (listener == null) return;
		int w = getWidth();
		// Before the first layout the pager has no width, so only the current page is known.
		if (w == 0) listener.a(current, 0f);
		else listener.a(getScrollX() / w, getScrollX() % w / (float) w);
	}
}
