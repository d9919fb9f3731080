/*
 * Animates an ExpandableTextView between two heights. On every frame it resizes a target view and
 * caps the text content's max height to match. It takes the duration, the starting alpha and the
 * height offset from the ExpandableTextView.
 */
package cn.callalin.android.community.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ExpandAnimation extends Animation {
    final ExpandableTextView view;
    private final View target;
    private final int startHeight;
    private final int endHeight;

    public ExpandAnimation(ExpandableTextView view, View target, int startHeight, int endHeight) {
        this.view = view;
        this.target = target;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        setDuration(view.animDuration);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear blend of the two heights: going from 100 to 300, an interpolatedTime of 0.25
        // gives 150.
        int newHeight = (int) ((endHeight - startHeight) * interpolatedTime + startHeight);
        // Subtracting heightOffset leaves room for the view's non-text parts.
        view.contentView.setMaxHeight(newHeight - view.heightOffset);
        // Fades the content from animAlphaStart up to opaque; this step is skipped when the start
        // is already 1.
        if (Float.compare(view.animAlphaStart, 1.0f) != 0) {
            ExpandableTextView.setViewAlpha(view.contentView, view.animAlphaStart + (1f - view.animAlphaStart) * interpolatedTime);
        }
        target.getLayoutParams().height = newHeight;
        target.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
