/*
 * Binds a GestureOverlayView to a replaceable GestureState. Each finished drawing is checked by
 * the current state, which either accepts it, notifying its listener and possibly installing the
 * next state, or rejects it. state starts as null, so startCreate or startDraw must be called
 * before the first gesture is performed. The title and subtitle views may be absent; the overlay
 * may not.
 */
package lockscreen.gesturezen.gesture;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.widget.TextView;

import lockscreen.gesturezen.AnimationIds;
import lockscreen.gesturezen.SettingsActivity;
import lockscreen.gesturezen.ViewIdResources;

public final class GestureController implements
		GestureOverlayView.OnGesturePerformedListener,
		GestureOverlayView.OnGesturingListener {

	/**
	 * Public and reassigned by the states themselves to move from one stage to the next.
	 */
	public GestureState state;

	TextView titleView;
	private TextView subtitleView;
	GestureOverlayView overlay;

	

	public GestureController(View view) {

		titleView = view.findViewById(ViewIdResources.title);
		subtitleView = view.findViewById(ViewIdResources.subtitle);
		overlay = view.findViewById(ViewIdResources.gestures_overlay);
		overlay.setGestureColor(SettingsActivity.getGestureColor(overlay
				.getContext()));
		overlay.addOnGesturingListener(this);
		overlay.addOnGesturePerformedListener(this);
	}

	@Override
	public void onGesturingStarted(GestureOverlayView overlay) {
		// Clears any error message as soon as a new drawing begins.
		setSubtitle("");
	}

	@Override
	public void onGesturingEnded(GestureOverlayView overlay) {
	}

	@Override
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
		if (state.isValid(gesture))
			state.accept(gesture);
		else
			state.reject();
	}

	public void startCreate(GestureListener listener) {
		state = new CreateState(this, listener);
	}

	public void startDraw(GestureListener listener) {
		state = new RedrawState(this, listener);
	}

	void setSubtitle(String text) {
		if (subtitleView != null) {
			subtitleView.setText(text);
			// Empty text only clears the subtitle; a message also plays the shake animation,
			// repeated over five cycles by the CycleInterpolator.
			if (!text.isEmpty()) {
				Animation shake = AnimationUtils.loadAnimation(
						subtitleView.getContext(), AnimationIds.shake);
				shake.setInterpolator(new CycleInterpolator(5));
				subtitleView.startAnimation(shake);
			}
		}
	}

}
