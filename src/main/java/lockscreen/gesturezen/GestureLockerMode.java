/*
 * Locker mode that unlocks with a drawn gesture, or with a recovery passcode when one is set. The
 * constructor stacks the locker content under a gesture overlay and binds this object as its
 * listener; an accepted gesture or passcode calls locker.unlock. When a recovery password exists,
 * the first rejected gesture inflates a hidden passcode view and a toggle, and onClick then
 * switches between them. setVisible and onGestureRejected assume the recovery password is still
 * set, or still unset, as it was at construction, since that decided the view nesting.
 */
package lockscreen.gesturezen;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.util.ViewVisibilityUtils;
import lockscreen.gesturezen.gesture.GestureListener;
import lockscreen.gesturezen.gesture.GestureOverlayBinder;
import qlocker.common.passcode.PasscodeController;
import qlocker.common.passcode.PasscodeListener;
import qlocker.common.passcode.PasscodeMode;

final class GestureLockerMode extends LockerModeBase implements View.OnClickListener, GestureListener, PasscodeListener {
	private GestureOverlayView gestureOverlay;
	/**
	 * Null until the first rejected gesture while a recovery password exists; onClick can only run
	 * after that, because the toggle gets its click listener at the same moment.
	 */
	private View passcodeView;
	private ImageView passwordToggle;

	GestureLockerMode(Locker locker, RelativeLayout contentView, View lockerContentView) {
		super(locker);
		this.gestureOverlay = (GestureOverlayView) ViewVisibilityUtils.inflate(LayoutResources.gesture_overlay, locker.mContext);
		this.gestureOverlay.setGestureVisible(SettingsActivity.isGestureVisible(locker.mContext));
		new GestureOverlayBinder(this.gestureOverlay).bind(this);
	
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		if(SettingsActivity.getRecoveryPassword(locker.mContext) == null) {
			contentView.addView(lockerContentView, lp);
			contentView.addView(this.gestureOverlay, lp);
		}
		else {
			// wrapped so that the passcode view can be added beside it later
			FrameLayout frame = new FrameLayout(locker.mContext);
			frame.addView(lockerContentView, lp);
			frame.addView(this.gestureOverlay, lp);
			contentView.addView(frame, lp);
		}
	}
	
	@Override
	final void setVisible(boolean isVisible) {
		// In both layouts this resolves to contentView: it is the overlay's direct parent without
		// a recovery password, and its grandparent through the FrameLayout with one.
		View v = SettingsActivity.getRecoveryPassword(locker.mContext) == null ? (View) this.gestureOverlay.getParent() : (View) this.gestureOverlay.getParent().getParent();
		ViewVisibilityUtils.setVisible(v, isVisible);			
	}

	@Override 
	public final void onGestureAccepted(Gesture gesture, int mode) {
   		locker.unlock();
	}

	@Override
	public final void onGestureRejected(int mode) {
		if(locker.mPlayer != null) locker.mPlayer.play(SettingsSoundActivity.getErrorSoundUri(locker.mContext));
		if(passcodeView == null && SettingsActivity.getRecoveryPassword(locker.mContext) != null) {
			// The grandparent is contentView, reached through the FrameLayout the constructor adds
			// when a recovery password exists.
			RelativeLayout parent = (RelativeLayout) this.gestureOverlay.getParent().getParent();
			View.inflate(locker.mContext, LayoutResources.passcode, parent);
			// View.inflate attaches the inflated layout to parent and returns parent, so the new
			// passcode view is its last child.
			this.passcodeView = parent.getChildAt(parent.getChildCount() - 1);
			this.passcodeView.setVisibility(View.GONE);
			// The controller reports key presses, matches and rejections back through the
			// PasscodeListener methods below.
			new PasscodeController(this.passcodeView.findViewById(ViewIdResources.root)).start(SettingsActivity.getRecoveryPassword(this.locker.mContext), this, new String[] { "Enter recovery password", "Wrong password" });
	        this.passwordToggle = PasswordActivity.addToggleButton(parent, DrawableIds.password);
	        this.passwordToggle.setOnClickListener(this);
		}		
	}

	@Override
	public final void onClick(View v) {	
		// Toggling the overlay's parent, the FrameLayout, shows or hides the locker content with
		// it, so only one of frame and passcode view is visible; the icon names the other choice
		// when icon switching is on.
		if(this.passcodeView.getVisibility() == View.VISIBLE) {
			((View) this.gestureOverlay.getParent()).setVisibility(View.VISIBLE);
			this.passcodeView.setVisibility(View.GONE);
			if(SettingsActivity.isIconSwitchEnabled(locker.mContext)) this.passwordToggle.setImageResource(DrawableIds.password);
		}
		else {
			((View) this.gestureOverlay.getParent()).setVisibility(View.GONE);
			this.passcodeView.setVisibility(View.VISIBLE);
			if(SettingsActivity.isIconSwitchEnabled(locker.mContext)) this.passwordToggle.setImageResource(DrawableIds.gesture);
		}
	}
	
	@Override
	public final void onKeyPressed() {
		if(SettingsSoundActivity.isSoundEnabled(locker.mContext)) PasscodeController.playKeySound(locker.mContext);		
	}

	@Override
	public final void onPasscodeEntered(String data, PasscodeMode mode) {
		locker.unlock();		
	}

	@Override
	public final void onPasscodeRejected(PasscodeMode mode) {
		if(locker.mPlayer != null) locker.mPlayer.play(SettingsSoundActivity.getErrorSoundUri(locker.mContext));		
	}
}
