/*
 * A grid view whose vertical and horizontal spacing come from layout attributes, read as float dp
 * values and converted to pixels before they are set. Measuring follows WrapContentGridView.
 */
package cn.callalin.android.wuhan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import cn.callalin.bitauto.StyleableIds;
import cn.callalin.android.wuhan.util.DensityUtils;

/**
 * 支持dp设定间距的GridView，扩展自WrapContentGridView，可以自动扩展到子节点的高度。
 */
public class SpaceGridView extends WrapContentGridView {

	private int numColumns = 1;

	/**
	 * These hold dp values as read from the attributes; only the converted pixel values reach
	 * GridView.
	 */
	private float verticalSpacing;
	private float horizontalSpacing;

	public SpaceGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.applyAttributes(attrs);
	}

	public SpaceGridView(Context context) {
		super(context);
		this.applyAttributes(null);
	}

	public SpaceGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.applyAttributes(attrs);
	}

	private void applyAttributes(AttributeSet attrs) {
		// The code-only constructor passes null, so the GridView default spacing stays in place.
		if (attrs != null) {
			TypedArray ta = this.getContext().obtainStyledAttributes(attrs,
					StyleableIds.SpaceGridView);
			numColumns = ta.getInt(0, numColumns);
			// TypedArray indices follow the declaration order of StyleableIds.SpaceGridView: 0
			// columns, 1 horizontal, 2 vertical.
			verticalSpacing = ta.getFloat(2, verticalSpacing);
			horizontalSpacing = ta.getFloat(1, horizontalSpacing);
			// The values are already copied into fields, so recycling the array before the setters
			// run is fine.
			ta.recycle();

			// Spacing the attributes leave unset stays 0, which gives 0 px spacing.
			this.setVerticalSpacing(DensityUtils.dipToPx(this.getContext(),
					verticalSpacing));
			this.setHorizontalSpacing(DensityUtils.dipToPx(this.getContext(),
					horizontalSpacing));
		}
	}

}
