// Stand-in for the colour picker library's dialog (only what this app calls).
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Colour picker dialog built in code: a row of swatches, a hex field (#AARRGGBB), a preview and an
 * OK button that hands the colour to {@link #listener}.
 */
public class ColorPickerDialog extends Dialog {
	/**
	 * Eight fixed swatches stand in for the library's colour wheel with hue, saturation and alpha
	 * panels.
	 */
	private static final int[] SWATCHES = { Color.WHITE, Color.BLACK, Color.RED, Color.GREEN,
			Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA };

	/**
	 * Receives the colour when OK is pressed.
	 */
	public OnColorChangedListener listener;
	private int color;
	private final EditText hex;
	private final View preview;

	public ColorPickerDialog(Context context, int color, String title) {
		super(context);
		setTitle(title);
		int dp = Math.round(context.getResources().getDisplayMetrics().density);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(16 * dp, 16 * dp, 16 * dp, 16 * dp);

		LinearLayout row = new LinearLayout(context);
		for (int c : SWATCHES) {
			View swatch = new View(context);
			swatch.setBackgroundColor(c);
			swatch.setOnClickListener(v -> setColor(c));
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 40 * dp, 1f);
			lp.setMargins(2 * dp, 2 * dp, 2 * dp, 2 * dp);
			row.addView(swatch, lp);
		}
		root.addView(row);

		hex = new EditText(context);
		hex.setSingleLine(true);
		root.addView(hex);

		preview = new View(context);
		root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 48 * dp));

		Button ok = new Button(context);
		ok.setText(android.R.string.ok);
		ok.setOnClickListener(v -> {
			if (listener != null) listener.onColorChanged(this.color);
			dismiss();
		});
		root.addView(ok);

		setColor(color);
		hex.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// #RRGGBB gets full alpha; anything else that is not #AARRGGBB is ignored.
				String text = s.toString();
				if (text.startsWith("#")) text = text.substring(1);
				if (!text.matches("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}")) return;
				int c = (int) Long.parseLong(text, 16);
				if (text.length() == 6) c |= 0xFF000000;
				ColorPickerDialog.this.color = c;
				preview.setBackgroundColor(c);
			}
		});
		setContentView(root);
	}

	private void setColor(int color) {
		this.color = color;
		preview.setBackgroundColor(color);
		hex.setText(String.format("#%08X", color));
	}
}
