/*
 * Relative layout that reports each size change to a registered listener.
 */
package com.miravex.choosecar.lib.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ResizeLayout extends RelativeLayout {
	private Handler mHandler = new Handler();
	
	public ResizeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * When null, size changes are not reported; it is checked when the posted task runs.
	 */
	OnResizeListener mListener;

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		// Posted rather than called directly, so the listener runs after the current layout pass
		// returns.
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				if(mListener != null){
					mListener.OnResize(w, h, oldw, oldh);
				}
			}
		});
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public interface OnResizeListener {
		public abstract void OnResize(int w, int h, int oldw, int oldh);
	}

	public void setOnResizeListener(OnResizeListener l) {
		mListener = l;
	}
}
