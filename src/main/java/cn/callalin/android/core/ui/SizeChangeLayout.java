/*
 * A LinearLayout that reports height changes to an OnSizeChangeListener: a smaller height calls
 * onShrink, and a larger one calls onGrow.
 */
package cn.callalin.android.core.ui;

import android.content.Context;
import android.widget.LinearLayout;

public class SizeChangeLayout extends LinearLayout {
	private OnSizeChangeListener listener;
	
	
	public SizeChangeLayout(Context context) {
		super(context);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// An old height of 0 marks the first layout, which fires no callback; width-only changes
		// fire none either.
		if (oldh != 0) {
			if (oldh > h && listener != null) {
				listener.onShrink();
			} else if (oldh < h && listener != null) {
				listener.onGrow();
			}
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void setOnSizeChangeListener(OnSizeChangeListener listener) {
		this.listener = listener;
	}
}
