package qlocker.common.passcode;

import java.util.Arrays;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.util.DimensionUtils;

/**
 * Digit keypad: builds the 0-9 and delete keys in rows of three and keeps the digits typed so
 * far, shown as one dot each on the indicator.
 */
public final class Keypad implements View.OnClickListener {
	static final String DELETE = "DEL";
	// The blank key keeps 0 in the middle column.
	private static final String[] KEYS = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE };

	private final TextView indicator;
	private final PasscodeController controller;
	private final StringBuilder digits = new StringBuilder();
	/** Length of a new passcode. */
	int length = 4;

	Keypad(ViewGroup view, TextView indicator, PasscodeController controller) {
		this.indicator = indicator;
		this.controller = controller;
		Context context = view.getContext();
		LinearLayout row = null;
		// Every third key starts a new row: 12 keys give 4 rows.
		for(int i = 0; i < KEYS.length; i++) {
			if(i % 3 == 0) {
				row = new LinearLayout(context);
				view.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
			Button key = new Button(context);
			key.setText(KEYS[i]);
			key.setTextSize(24);
			key.setTextColor(Color.WHITE);
			key.setBackground(new RippleDrawable(ColorStateList.valueOf(0x55FFFFFF), null, new ColorDrawable(Color.WHITE)));
			// Each key is at least 64 dp high.
			key.setMinHeight((int) DimensionUtils.dpToPx(64, context));
			// The listener plays the click itself, only when sound is on.
			key.setSoundEffectsEnabled(false);
			key.setOnClickListener(this);
			// INVISIBLE rather than GONE, so the blank key still takes its column.
			if(KEYS[i].isEmpty()) key.setVisibility(View.INVISIBLE);
			// Zero width with weight 1 makes three equal columns.
			row.addView(key, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
	}

	/**
	 * Sets the length of a new passcode and clears what was typed.
	 */
	public void setLength(int length) {
		this.length = length;
		// Typed digits are dropped so they are not judged against the new length.
		clear();
	}

	String getDigits() {
		return digits.toString();
	}

	void clear() {
		digits.setLength(0);
		indicator.setText("");
	}

	@Override
	public void onClick(View v) {
		String key = ((Button) v).getText().toString();
		// The key text is the digit itself; DEL on an empty entry changes nothing.
		if(!key.equals(DELETE)) digits.append(key);
		else if(digits.length() > 0) digits.deleteCharAt(digits.length() - 1);
		char[] dots = new char[digits.length()];
		// One dot per typed digit: three digits show three dots.
		Arrays.fill(dots, '\u25CF');
		indicator.setText(new String(dots));
		// The controller hears about every key, DEL included, even when nothing changed.
		controller.onKeyPressed();
	}
}
