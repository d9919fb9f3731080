/*
 * An ImageView that can take its height from its measured width times a settable ratio, and
 * measures normally when the ratio is not positive.
 */
package com.etsy.android.grid.a;

import android.content.Context;
import android.widget.ImageView;

public class a_2 extends ImageView {
    // Height as a fraction of the measured width; 0 or less means normal measuring.
    private double a;

    public a_2(Context context) {
        super(context);
    }

    public double getHeightRatio() {
        return this.a;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.a > 0.0d) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height truncates toward zero: width 400 with ratio 0.75 gives 300, and ratio
            // 0.333 gives 133.
            setMeasuredDimension(width, (int) (((double) width) * this.a));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setHeightRatio(double ratio) {
        if (ratio != this.a) {
            this.a = ratio;
            requestLayout();
        }
    }
}
