/*
 * FrameLayout that shows one child at a time. setDisplayedChild wraps an out-of-range index,
 * records it, and makes that child visible while every other child goes GONE, with in and out
 * animations when they are set. setFactory adds two children from a ViewProvider, and getNextView
 * alternates between those two.
 */
package cn.callalin.android.comment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * 仿ViewSwitcher
 *
 */
public class ViewSwitcher extends FrameLayout {

	/** 显示的顺序号，如果0为显示第一个View */
	private int displayedChild = 0;

	ViewProvider factory;
	private Animation inAnimation;
	private Animation outAnimation;
	private boolean firstShow;
  private boolean forceAnimate;

	public ViewSwitcher(Context context) {
		super(context);
	}

	public ViewSwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Adds one factory view, defaulting to full width and wrapped height when it has no layout
	 * params; existing params must be FrameLayout params for the cast.
	 */
	private View addChild() {
		View child = factory.getView();
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) child
        .getLayoutParams();
    if (layoutParams == null) {
      layoutParams = new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    this.addView(child, layoutParams);
		return child;
	}

	void showChild(int index) {
    // Animates unless firstShow is set and forceAnimate is not.
    showChildAnimated(index, !firstShow||forceAnimate);
	}

	 /**
   * 
   * 展示指定index的子View
   * 
   * @param index
   *          子View序号
   * @param animate
   *          是否需要动画
   */
	void showChildAnimated(int index, boolean animate) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (i == index) {
				if (animate && inAnimation != null) {
					child.startAnimation(inAnimation);
				}
				child.setVisibility(View.VISIBLE);
				firstShow = false;
			} else {
				// The out animation runs only on a child that was visible; otherwise a leftover in
				// animation is cleared before hiding.
				if (animate && outAnimation != null
						&& child.getVisibility() == View.VISIBLE) {
					child.startAnimation(outAnimation);
				} else if (child.getAnimation() == inAnimation) {
					child.clearAnimation();
				}
				child.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
	}

	/**
	 * Toggles between children 0 and 1, so it fits the two-child setup from setFactory; any
	 * displayed index other than 0 yields child 0.
	 */
	public View getNextView() {
		int which;
		if (this.displayedChild == 0) {
			which = 1;
		} else {
			which = 0;
		}
		return getChildAt(which);
	}

	public void setDisplayedChild(int whichChild) {
		this.displayedChild = whichChild;
		// For example, with 5 children, 7 becomes 0 and -1 becomes 4.
		if (whichChild >= getChildCount()) {
			this.displayedChild = 0;
		} else if (whichChild < 0) {
			this.displayedChild = getChildCount() - 1;
		}
		// Focus is re-requested when a child held it, since hiding that child would drop it.
		boolean hasFocus = getFocusedChild() != null;
		showChild(this.displayedChild);
		if (hasFocus) {
			requestFocus(FOCUS_FORWARD);
		}
	}

	/**
	 * 设置工厂并创建两个子view
	 */
	public void setFactory(ViewProvider factory) {
		// Each call appends two more children from the given factory.
		this.factory = factory;
		addChild();
		addChild();
	}
	
}
