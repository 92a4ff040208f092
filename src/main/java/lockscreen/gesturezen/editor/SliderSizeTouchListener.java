/*
 * Changes the slider text size while a size button is held. onStart loads the saved size, each
 * onStep changes it and updates the preview, and onStop saves the result. The calls must come in
 * the order start, steps, stop, because onStep works on the value loaded by onStart.
 */
package lockscreen.gesturezen.editor;

import android.util.TypedValue;
import android.view.View;

import lockscreen.gesturezen.ViewIdResources;

final class SliderSizeTouchListener extends RepeatTouchListener {

	final SliderMessageEditor editor;

	SliderSizeTouchListener(SliderMessageEditor editor) {
		this.editor = editor;
	}
	
	/**
	 * Despite its name, this holds the running size during a press, not only its starting value.
	 */
	private float startSize;

	@Override
	protected final void onStart(View view) {
		startSize = Prefs.getSliderSize(editor.activity);
	}

	@Override
	protected final void onStop(View view) {
		Prefs.saveFloat(editor.activity, "slider_size", startSize);
	} 
	
	@Override
	protected final void onStep(View view) {
		int id = view.getId();
		if (id == ViewIdResources.msg_inc) {
			// Each step adds 1 sp, so holding for three steps takes 20 to 23.
			startSize += 1;
			editor.sliderView.setTextSize(TypedValue.COMPLEX_UNIT_SP, startSize);
		} else if (id == ViewIdResources.msg_dec) {
			startSize = Prefs.shrinkSize(startSize);
			editor.sliderView.setTextSize(TypedValue.COMPLEX_UNIT_SP, startSize);
		}
	}

}
