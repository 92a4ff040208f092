/*
 * Runs the dialog that edits the lock screen slider message: its text, color, size and centering.
 * Each change goes straight to the slider view in the activity as a live preview and is saved to
 * preferences right away, so there is no separate save step. Text is saved only when the
 * keyboard's Done action fires. Color goes through a picker dialog whose callback is
 * SliderColorListener. Size goes through a repeat touch listener shared by the two size buttons.
 */
package lockscreen.gesturezen.editor;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lockscreen.gesturezen.LayoutResources;
import lockscreen.gesturezen.SettingsActivity;
import lockscreen.gesturezen.StringResources;
import lockscreen.gesturezen.ViewIdResources;
import net.margaritov.preference.colorpicker.ColorPickerDialog;

public final class SliderMessageEditor extends EditorDialog
		implements View.OnClickListener, TextView.OnEditorActionListener {

	EditorActivity activity;
	TextView sliderView;

	public SliderMessageEditor(EditorActivity activity, View topView) {
		super(activity, topView);
		this.activity = activity;
		// This is the preview view in the activity's own layout, not the EditText with the same id
		// that createView finds inside the dialog's layout.
		sliderView = activity.findViewById(ViewIdResources.slider);
		Window window = getWindow();
		// The keyboard stays hidden when the dialog opens, and the window resizes when the
		// keyboard does appear.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	protected final View createView() {
		View root = View.inflate(activity, LayoutResources.edit_slider, null);

		// Text
		EditText edittext = root.findViewById(ViewIdResources.slider);
		// The hint shows only while the field is empty, so it gives the default message for the
		// current mode.
		if (SettingsActivity.isGestureMode(activity)) {
			edittext.setHint(StringResources.default_slider_message_gesture);
		} else {
			edittext.setHint(StringResources.default_slider_message_slide);
		}
		// The field gets the stored text, while the preview set in onEditorAction uses the getter
		// that falls back to a default.
		edittext.setText(Prefs.getSliderMessage(activity));
		edittext.setOnEditorActionListener(this);

		// Buttons
		root.findViewById(ViewIdResources.msg_color).setOnClickListener(this);
		root.findViewById(ViewIdResources.msg_center_h).setOnClickListener(this);
		root.findViewById(ViewIdResources.msg_center_v).setOnClickListener(this);

		// One instance serves both buttons; its onStep tells increase from decrease by the view
		// id.
		RepeatTouchListener rtl = new SliderSizeTouchListener(this);
		root.findViewById(ViewIdResources.msg_dec).setOnTouchListener(rtl);
		root.findViewById(ViewIdResources.msg_inc).setOnTouchListener(rtl);
		
		return root;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// Other editor actions change nothing, so typing alone never saves.
		if (actionId==EditorInfo.IME_ACTION_DONE) {
			Prefs.saveString(activity, "slider_message", view.getText().toString());
			sliderView.setText(Prefs.getSliderMessageOrDefault(activity));
		}
		// Returning false leaves the action unconsumed, so the framework's default Done handling
		// still runs.
		return false;
	}

	@Override
	public final void onClick(View view) {
		int id = view.getId();
		if (id == ViewIdResources.msg_color) {
			ColorPickerDialog cp = new ColorPickerDialog(activity,
					sliderView.getCurrentTextColor(), activity.getString(StringResources.slider_color));
			cp.listener = new SliderColorListener(this);
			cp.show();
		} else if (id == ViewIdResources.msg_center_h) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sliderView.getLayoutParams();
			// addRule changes the params object in place, and setLayoutParams must be called so
			// the view lays out again.
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    		sliderView.setLayoutParams(params);
    		SharedPreferences.Editor editor = SettingsActivity.getSettings(activity).edit();
    		editor.putBoolean("msg_h", true);
    		// The flag and the removal of the stored offset go in one synchronous commit.
    		editor.remove("msg_x");
    		editor.commit();
		} else if (id == ViewIdResources.msg_center_v) {
			Prefs.centerVertically(sliderView);
    		SharedPreferences.Editor editor = SettingsActivity.getSettings(activity).edit();
    		editor.putBoolean("msg_v", true);
    		editor.remove("msg_y");
    		editor.commit();
		}
	}
}
