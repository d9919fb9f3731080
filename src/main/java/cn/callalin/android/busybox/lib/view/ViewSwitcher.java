/*
 * Frame that shows one child at a time. setDisplayedChild picks an index, wraps it into range and
 * makes that child VISIBLE while every other child becomes GONE, with optional in and out
 * animations. Children come from the layout or from a ViewFactory, which setFactory calls to add
 * two.
 */
package cn.callalin.android.busybox.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class ViewSwitcher extends FrameLayout {
    ViewFactory factory;
    private boolean isFirstDisplay;
    private int displayedChild;
    private Animation inAnimation;
    private Animation outAnimation;
    private boolean forceAnimate;

    public ViewSwitcher(Context context) {
        super(context);
    }

    public ViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View addNextView() {
        View view = factory.createView();
        // The cast requires factory views to carry FrameLayout parameters or none. With none, the
        // child fills the width and wraps its height.
        FrameLayout.LayoutParams viewLayout = (FrameLayout.LayoutParams) view.getLayoutParams();
        addView(view, viewLayout == null ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT) : viewLayout);
        return view;
    }

    void showChildAt(int index) {
        boolean animate = !isFirstDisplay || forceAnimate;
        showChildAnimated(index, animate);
    }

    void showChildAnimated(int index, boolean animate) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (i == index) {
                if (animate && inAnimation != null) {
                    child.startAnimation(inAnimation);
                }
                child.setVisibility(View.VISIBLE);
                isFirstDisplay = false;
            } else {
                // Only a child that was visible plays the out-animation; a hidden child still
                // holding the in-animation has it cleared before it is set GONE.
                if (animate && outAnimation != null && child.getVisibility() == View.VISIBLE) {
                    child.startAnimation(outAnimation);
                } else if (child.getAnimation() == inAnimation) {
                    child.clearAnimation();
                }
                child.setVisibility(GONE);
            }
        }
    }


    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }


    public View getNextView() {
        // Expects two children, as setFactory adds: it returns the one not shown, and getChildAt
        // gives null if that child does not exist.
        int which = (displayedChild == 0) ? 1 : 0;
        return getChildAt(which);
    }

    public void setDisplayedChild(int childIndex) {
        displayedChild = childIndex;
        // Wrap rule with two children: 2 becomes 0 and -1 becomes 1. With no children, no child is
        // shown.
        if (childIndex >= getChildCount()) {
            displayedChild = 0;
        } else if (childIndex < 0) {
            displayedChild = getChildCount() - 1;
        }
        // Focus is checked before switching because the focused child may become GONE; focus then
        // moves forward to a visible view.
        boolean hasFocus = getFocusedChild() != null;
        showChildAt(displayedChild);
        if (hasFocus) {
            requestFocus(FOCUS_FORWARD);
        }
    }


    /**
     * Each call adds two more children, so calling it twice leaves four; the factory must be
     * non-null.
     */
    public void setFactory(ViewFactory factory) {
        this.factory = factory;
        addNextView();
        addNextView();
    }


}
