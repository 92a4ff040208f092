/*
 * Reacts to gestures in a GestureActivity according to an int mode. In mode 2 an accepted gesture
 * is saved; in mode 1 it removes a shown recovery button; in mode 0 it adds a preview image with a
 * delete button to the screen. Rejections always play the error sound when a player exists, and
 * only mode 1 goes on to offer the recovery button.
 */
package lockscreen.gesturezen;

import android.app.Activity;
import android.content.Intent;
import android.gesture.Gesture;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import java.io.IOException;

import com.util.DimensionUtils;
import lockscreen.gesturezen.gesture.GestureListener;

final class GesturePreviewListener implements GestureListener {
	final GestureActivity activity;
	
	GesturePreviewListener (GestureActivity activity) {
		this.activity = activity;
	}
	
	@Override 
	public final void onGestureAccepted(Gesture gesture, int mode) {
        // Mode 2 saves the gesture and returns gestureState to the caller; a failed save stays here.
        if(mode == 2) {
   			try {
   				SettingsActivity.saveGesture(activity, gesture);
   			} catch (IOException e) {
   				Toast.makeText(activity, "Gesture not saved", Toast.LENGTH_SHORT).show();
   				return;
   			}
   			Intent result = new Intent();
   			result.putExtra("extra.GESTURE_STATE", activity.gestureState);
   			activity.setResult(Activity.RESULT_OK, result);
   			activity.finish();
         }
        else if(mode == 1 && activity.recoveryButton != null) {
        	// A mode 1 accept while no recovery button is shown matches no branch and does
        	// nothing.
        	activity.hideRecoveryButton();
        }
        else if(mode == 0) {
        	// show a preview of the drawn gesture next to a delete button
    		RelativeLayout screen = activity.findViewById(ViewIdResources.fits_system_windows);
            // One square size serves both views; the preview bitmap is drawn at that size with an
            // 8 dp inset in the user's gesture color.
            int size = (int) DimensionUtils.dpToPx(48f, activity);
            LayoutParams lp = new LayoutParams(size, size);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Preview and delete button are stored on the activity, which is also the delete
            // button's click listener.
            activity.gesturePreview = new ImageView(activity);
            activity.gesturePreview.setId(ViewIdResources.new_gesture_preview);
            Bitmap bmp = gesture.toBitmap(size, size, (int) DimensionUtils.dpToPx(8f, activity), SettingsActivity.getGestureColor(activity));
            activity.gesturePreview.setImageBitmap(bmp);
            screen.addView(activity.gesturePreview, lp);
           
            // The RIGHT_OF and ALIGN_TOP rules refer to the id set on the preview above, placing
            // the delete button to its right and level with its top.
            lp = new LayoutParams(size, size);
            lp.addRule(RelativeLayout.RIGHT_OF, ViewIdResources.new_gesture_preview);
            lp.addRule(RelativeLayout.ALIGN_TOP, ViewIdResources.new_gesture_preview);
            activity.deleteButton = new ImageView(activity);
            activity.deleteButton.setImageResource(DrawableIds.delete);
            activity.deleteButton.setOnClickListener(activity);
            screen.addView(activity.deleteButton, lp);
        }
	}

	@Override
	public final void onGestureRejected(int mode) {
		if(activity.player != null) activity.player.play(SettingsSoundActivity.getErrorSoundUri(activity));
		// Returns early outside mode 1 or when the button already exists, so the button is never
		// added twice.
		if(mode != 1 || activity.recoveryButton != null) return;
		if(SettingsActivity.getRecoveryPassword(activity) != null) GestureActivity.showRecoveryButton(activity);
	}
}
