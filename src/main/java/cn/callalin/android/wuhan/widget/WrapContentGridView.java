/*
 * A grid view that, when its layout height is wrap_content, measures with an unbounded height so
 * it grows to the full height of all its rows.
 */
package cn.callalin.android.wuhan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 高度为wrap_content时可以自动扩展到子节点高度的GridView。
 */
public class WrapContentGridView extends GridView {

	public WrapContentGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WrapContentGridView(Context context) {
		super(context);
	}

	public WrapContentGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 fits the size bits of a MeasureSpec, because the top two bits
		// hold the mode. AT_MOST lets GridView report the full height of every row.
		super.onMeasure(widthMeasureSpec, this.getLayoutParams().height == LayoutParams.WRAP_CONTENT ? MeasureSpec
				.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST)
				: heightMeasureSpec);
	}
}
