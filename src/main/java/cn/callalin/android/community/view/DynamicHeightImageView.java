/*
 * Image view whose measured height is its width times a ratio. Without a positive ratio it
 * measures like a plain ImageView.
 */
package cn.callalin.android.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DynamicHeightImageView extends ImageView {

    private double heightRatio;

    public DynamicHeightImageView(Context context) {
        super(context);
    }

    public DynamicHeightImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DynamicHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public double getHeightRatio() {
        return heightRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of 0 (the default) or less falls back to normal measuring. With a width of 300
        // px and a ratio of 0.75 the height is 225; the height spec and the image's own size are
        // ignored.
        if (heightRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * heightRatio);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setHeightRatio(double ratio) {
        // Equal values are skipped to avoid a needless layout pass. A change requests layout
        // because the measured size depends on the ratio.
        if (ratio != heightRatio) {
            heightRatio = ratio;
            requestLayout();
        }
    }

}
