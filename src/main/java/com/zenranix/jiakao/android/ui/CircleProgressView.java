package com.zenranix.jiakao.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring chart of the practice statistics: the wrong (first), right (second) and undone (third)
 * shares of the questions as coloured arcs, optionally with the right rate written inside.
 * startAnimation counts the arcs up step by step; setSegmentData shows them at once.
 */
public class CircleProgressView extends View {
    SegmentCounter progress;
    int[] arcAngles = new int[3];
    volatile boolean animating;
    long animationTime = 1000L;
    final Handler handler = new CircleProgressHandler(this);

    private boolean drawText = true;
    private int progressWidth = 20;
    private int rightCircleColor = 0xFF00CC0A;
    private int errorCircleColor = 0xFFFF895B;
    private int undoneCircleColor = 0xFF18B4ED;
    private int circleDefaultColor = 0xFFDDDDDD;
    private int topTextSize = 30;
    private int bottomTextSize = 36;
    private int textLineSpace = 40;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawText(boolean drawText) {
        this.drawText = drawText;
    }

    public void setProgressWidth(int progressWidth) {
        this.progressWidth = progressWidth;
    }

    public void setRightCircleColor(int color) {
        this.rightCircleColor = color;
    }

    public void setErrorCircleColor(int color) {
        this.errorCircleColor = color;
    }

    public void setUndoneCircleColor(int color) {
        this.undoneCircleColor = color;
    }

    public void setCircleDefaultColor(int color) {
        this.circleDefaultColor = color;
    }

    public void setAnimationTime(long animationTime) {
        this.animationTime = animationTime;
    }

    public void setTopTextSize(int size) {
        this.topTextSize = size;
    }

    public void setBottomTextSize(int size) {
        this.bottomTextSize = size;
    }

    public void setTextLineSpace(int space) {
        this.textLineSpace = space;
    }

    /** Counts the arcs up from zero to the given data. */
    public void startAnimation(SegmentCounter data) {
        if (!animating) {
            new CircleDataThread(this, data).start();
        }
    }

    /** Shows the given data at once. */
    public void setSegmentData(SegmentCounter data) {
        progress = data;
        requestRefresh();
    }

    /** Recomputes the arc angles from the current counts and redraws. */
    public void requestRefresh() {
        if (progress != null) {
            arcAngles = new int[3];
            new CircleAngleUpdater(this).run();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float half = progressWidth / 2f;
        float left = (getWidth() - size) / 2f + half;
        float top = (getHeight() - size) / 2f + half;
        oval.set(left, top, left + size - progressWidth, top + size - progressWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressWidth);
        paint.setColor(circleDefaultColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        int[] colors = {errorCircleColor, rightCircleColor, undoneCircleColor};
        float start = -90;
        for (int i = 0; i < arcAngles.length; i++) {
            if (arcAngles[i] > 0) {
                paint.setColor(colors[i]);
                canvas.drawArc(oval, start, arcAngles[i], false, paint);
                start += arcAngles[i];
            }
        }
        if (drawText && progress != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(0xFF373737);
            paint.setTextSize(topTextSize);
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            canvas.drawText("正确率", cx, cy - textLineSpace / 2f + topTextSize / 2f, paint);
            int total = progress.getTotal();
            int rate = total > 0 ? progress.getSecond() * 100 / total : 0;
            paint.setTextSize(bottomTextSize);
            canvas.drawText(rate + "%", cx, cy + textLineSpace / 2f + bottomTextSize / 2f, paint);
        }
    }
}
