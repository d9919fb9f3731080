/*
 * Draws a ring in one color with an arc in another color for progress over max, plus optional
 * centered text. Colors, stroke width, text size and max come from styleable attributes read by
 * index, with defaults. setRightPercent() and setText() store values and request a redraw through
 * postInvalidate, which also works from other threads.
 */
package com.miravex.choosecar.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.miravex.choosecar.lib.R;

public class RoundPrecentView extends View {

	private Paint paint = new Paint();

	private int roundColor;
	private int roundProgressColor;
	private int textColor;
	private float roundWidth;
	private float textSize;
	private int max;
	private int progress;
	private String text;

	public RoundPrecentView(Context context) {
		this(context, null);
	}

	public RoundPrecentView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundPrecentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundPrecentView);
		// Indices 0 to 5 are positions in the styleable array; the defaults apply when an
		// attribute is absent.
		roundColor = a.getColor(0, getResources().getColor(R.color.orange_txt));
		roundProgressColor = a.getColor(1, getResources().getColor(R.color.blue));
		textColor = a.getColor(3, Color.GREEN);
		// Default dimensions are plain pixels: 15 for text and 5 for the stroke.
		textSize = a.getDimension(4, 15);
		roundWidth = a.getDimension(2, 5);
		max = a.getInteger(5, 100);
		a.recycle();
	}

	public synchronized int getMax() {
		return max;
	}

	public synchronized int getProgress() {
		return progress;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The width supplies both center coordinates, so the drawing fits a square as wide as the
		// view.
		int centerx = getWidth() / 2;
		// The radius is pulled in by half the stroke so the stroke stays inside the view; width
		// 100 and stroke 5 give center 50 and radius 47.
		int radius = (int) (centerx - roundWidth / 2);

		paint.setColor(roundColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(roundWidth);
		paint.setAntiAlias(true);
		canvas.drawCircle(centerx, centerx, radius, paint);
		Log.e("log", centerx + "");
		paint.setStrokeWidth(0);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		int percent = progress;
		if (text != null) {
			float textWidth = paint.measureText(text);
			// Putting the baseline half a text size below the center roughly centers the text
			// vertically.
			canvas.drawText(text, centerx - textWidth / 2, centerx + textSize / 2, paint);
		}

		paint.setStrokeWidth(roundWidth);
		paint.setColor(roundProgressColor);
		RectF oval = new RectF(centerx - radius, centerx - radius, centerx + radius, centerx + radius);
		// With progress 50 and max 100, start is 360 - 90 = 270 and sweep is 180, so the arc runs
		// from 270 to 90 degrees, centered on the right-hand side.
		int startAngle = 360 - (percent * 360) / 2 / 100;
		paint.setStyle(Paint.Style.STROKE);
		// A max of 0 draws no arc, which avoids dividing by zero.
		if (max > 0) {
			canvas.drawArc(oval, startAngle, (percent*360) / max, false, paint);
		}
	}

	public synchronized void setMax(int max) {
		if (max < 0) {
			throw new IllegalArgumentException("max not less than 0");
		}
		this.max = max;
	}

	public synchronized void setRightPercent(int percent) {
		// Negative values throw; values above max are clamped to max.
		if (percent < 0) {
			throw new IllegalArgumentException("percent not less than 0");
		}
		if (percent > max) {
			percent = max;
		}
		if (percent <= max) {
			this.progress = percent;
			postInvalidate();
		}

	}

	/**
	 * A null text draws no text.
	 */
	public void setText(String text) {
		this.text = text;
		postInvalidate();
	}

}
