// Stand-in for the colour picker library's listener (only what this app calls).
package net.margaritov.preference.colorpicker;

/**
 * Told the colour chosen in a {@link ColorPickerDialog}.
 */
public interface OnColorChangedListener {
	void onColorChanged(int color);
}
