/*
 * Draws a pattern of slanted stripes across the view in two alternating colors. onDraw steps
 * across the width and draws one thick line per step, from the top edge to the bottom edge, each
 * line leaning right by StringUtils.dipToPx(15).
 */
package cn.callalin.android.jiaxiao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.callalin.android.core.utils.StringUtils;

public class ColorfulImaginaryLine extends View {

    public ColorfulImaginaryLine(Context context) {
        super(context, null, 0);
    }

    public ColorfulImaginaryLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorfulImaginaryLine(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Reports edit mode as true for every instance, whatever context it runs in.
     */
    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        int x = 0;
        Paint paint = new Paint();
        // This gray is replaced by one of the alternating colors before any line is drawn, so only
        // the stroke settings below carry into drawing.
        paint.setColor(0xFFBFBFBF);
        paint.setStrokeWidth(20);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeMiter(1500f);
        int beginX = 0;
        // The test includes beginX == width, so a stripe may start on the right edge. With a step
        // of 60 px and a width of 300 px, stripes start at 0, 60, ..., 300: six lines, the first
        // using 0xFF46C3F1 because x starts at 0.
        while (beginX <= width) {
            try {
                if (x++ % 2 == 0)
                    paint.setColor(0xFF46C3F1);
                else
                    paint.setColor(0xFFF9AAAB);
                canvas.drawLine(beginX, 0, beginX + StringUtils.dipToPx(15), height,
                        paint);
                beginX += StringUtils.dipToPx(30);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception ends the loop, and the stripes drawn before it stay on the canvas.
                break;
            }
        }
    }

}
