/*
 * FrameLayout that holds two children made by a ViewFactory and shows one at a time. setFactory
 * must be called first, since it adds both children. setDisplayedChild wraps an out-of-range
 * index. showChildAt then makes that child visible with the in animation and hides the others,
 * playing the out animation on any that were visible. getNextView returns whichever of the first
 * two children is not displayed.
 */
package cn.callalin.android.jiaxiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class ViewSwitcher extends FrameLayout {
    private int displayedChild;
    private boolean hasDisplayed;
    private Animation inAnimation;
    ViewFactory viewFactory;
    private Animation outAnimation;
    private boolean forceAnimation;

    public ViewSwitcher(Context context) {
        super(context);
    }

    public ViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View addNextView() {
        View createView = this.viewFactory.createView();
        // Keeps the factory view's own params; without any it uses MATCH_PARENT width and
        // WRAP_CONTENT height (-1, -2).
        ViewGroup.LayoutParams lp = (FrameLayout.LayoutParams) createView.getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(-1, -2);
        }
        addView(createView, lp);
        return createView;
    }

    void showChildAt(int index) {
        // Animation is requested unless hasDisplayed is true and forceAnimation is false.
        boolean animate = !this.hasDisplayed || this.forceAnimation;
        showChildAt(index, animate);
    }

    void showChildAt(int index, boolean animate) {
        int count = getChildCount();
        int i = 0;
        while (i < count) {
            View childAt = getChildAt(i);
            if (i == index) {
                if (animate && this.inAnimation != null) {
                    childAt.startAnimation(this.inAnimation);
                }
                childAt.setVisibility(VISIBLE);
                this.hasDisplayed = false;
            } else {
                // Only a child that was visible plays the out animation; a hidden one has any
                // leftover in animation cleared before it is set GONE.
                if (animate && this.outAnimation != null && childAt.getVisibility() == VISIBLE) {
                    childAt.startAnimation(this.outAnimation);
                } else if (childAt.getAnimation() == this.inAnimation) {
                    childAt.clearAnimation();
                }
                childAt.setVisibility(GONE);
            }
            i++;
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }


    public View getNextView() {
        // With displayedChild 0 this is child 1; with any other value it is child 0.
        return getChildAt(this.displayedChild == 0 ? 1 : 0);
    }


    public void setDisplayedChild(int whichChild) {
        this.displayedChild = whichChild;
        // Example with two children: 2 wraps to 0, and -1 wraps to 1.
        if (whichChild >= getChildCount()) {
            this.displayedChild = 0;
        } else {
            if (whichChild < 0) {
                this.displayedChild = getChildCount() - 1;
            }
        }
        // Focus is checked before switching because hiding the focused child drops focus;
        // requestFocus(2) passes View.FOCUS_FORWARD.
        boolean hasFocus = getFocusedChild() != null;
        showChildAt(this.displayedChild);
        if (hasFocus) {
            requestFocus(2);
        }
    }



    public void setFactory(ViewFactory factory) {
        this.viewFactory = factory;
        addNextView();
        addNextView();
    }
}
