package com.zenranix.jiakao.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin dashed line drawn with a left-to-right gradient of the given colours.
 */
public class ColorfulImaginaryLine extends View {
    private int[] lineColors = new int[]{0xFF46C3F1, 0xFFF9AAAB};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorfulImaginaryLine(Context context) {
        super(context);
    }

    public ColorfulImaginaryLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineColors(int[] lineColors) {
        this.lineColors = lineColors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0 || lineColors == null || lineColors.length < 2) {
            return;
        }
        paint.setShader(new LinearGradient(0, 0, w, 0, lineColors, null, Shader.TileMode.CLAMP));
        paint.setStrokeWidth(h);
        int dash = h * 4;
        for (int x = 0; x < w; x += dash * 2) {
            canvas.drawLine(x, h / 2f, Math.min(x + dash, w), h / 2f, paint);
        }
    }
}
