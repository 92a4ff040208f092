/*
 * Applies each color picked in the dialog to the slider text at once and stores it under
 * "slider_color".
 */
package lockscreen.gesturezen.editor;

import net.margaritov.preference.colorpicker.OnColorChangedListener;

final class SliderColorListener implements OnColorChangedListener {

	final SliderMessageEditor editor;

	SliderColorListener(SliderMessageEditor editor) {
		this.editor = editor;
	}

	@Override
    public final void onColorChanged(int color) {
		editor.sliderView.setTextColor(color);
		Prefs.saveInt(editor.activity, "slider_color", color);
    }

}
