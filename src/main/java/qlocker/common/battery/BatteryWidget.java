/*
 * Draws an upright battery outline, half as wide as it is tall, filled from the bottom in
 * proportion to the level, with the percentage to its right. The setters trigger a relayout or a
 * redraw.
 */
package qlocker.common.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws a battery icon filled to the charge level, with the percentage beside it.
 */
public class BatteryWidget extends View {
	private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fill = new Paint();
	private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Height of the icon in pixels.
	 */
	private float size;
	private int level;

	public BatteryWidget(Context context) {
		super(context);
		outline.setStyle(Paint.Style.STROKE);
		outline.setColor(Color.WHITE);
		text.setColor(Color.WHITE);
		text.setShadowLayer(2, 0, 0, Color.BLACK);
		setBatterySize(32);
	}

	/**
	 * Sets the icon height in dp; the view is about twice as wide.
	 */
	public void setBatterySize(float size) {
		// Kept in pixels: 32 dp on a density-2 screen gives 64 px.
		this.size = size * getResources().getDisplayMetrics().density;
		requestLayout();
		invalidate();
	}

	public void setLevel(int percent) {
		level = percent;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With a size of 64 px and no padding, the view asks for 128 by 64 before resolveSize
		// applies the parent's limits.
		int width = (int) (2 * size) + getPaddingLeft() + getPaddingRight();
		int height = (int) size + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float left = getPaddingLeft();
		float top = getPaddingTop();
		// The stroke is a twentieth of the height, at least 1 px. Drawing each edge half a stroke
		// inside keeps the outline within the view.
		float stroke = Math.max(size / 20, 1);
		float half = stroke / 2;
		float bodyWidth = size / 2;
		float capHeight = size / 10;
		outline.setStrokeWidth(stroke);
		// the cap on top, then the body below it
		canvas.drawRect(left + bodyWidth / 4 + half, top + half, left + bodyWidth * 3 / 4 - half, top + capHeight, outline);
		canvas.drawRect(left + half, top + capHeight, left + bodyWidth - half, top + size - half, outline);

		// The fill keeps a gap of two strokes from the outline. At level 50 it covers the lower
		// half of the space between the cap and the bottom inset.
		float inset = stroke * 2;
		float fillTop = top + capHeight + inset;
		float fillBottom = top + size - inset;
		// Green above 20 percent, red at 20 or below.
		fill.setColor(level > 20 ? 0xFF4CAF50 : 0xFFF44336);
		canvas.drawRect(left + inset, fillBottom - (fillBottom - fillTop) * level / 100, left + bodyWidth - inset, fillBottom, fill);

		text.setTextSize(size * 0.45f);
		// ascent is negative, so this baseline centres the text's glyph box on the icon's height.
		float baseline = top + (size - text.ascent() - text.descent()) / 2;
		canvas.drawText(level + "%", left + bodyWidth + size / 6, baseline, text);
	}
}
