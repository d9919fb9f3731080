/*
 * Draws a square ring progress indicator: a white full circle, then a blue arc starting at the top
 * and going clockwise that covers progress/maxProgress of the turn, then the progress number with
 * a percent sign centred inside. setProgress redraws from the UI thread, and
 * setProgressNotInUiThread queues the redraw from any thread.
 */
package cn.callalin.android.community.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {

    /**
     * Denominator of the arc fraction: progress 30 of 100 sweeps 0.3 * 360 = 108 degrees.
     */
    private int maxProgress = 100;
    private int progress = 30;

    /**
     * Ring thickness in raw pixels, not dp.
     */
    private int strokeWidth = 6;
    private RectF arcBounds = new RectF();
    private Paint paint = new Paint();

    public CircleProgressBar(Context context) {
        super(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();
        // Both sides become the smaller one, so the ring is a circle anchored at the top-left: a
        // 200x120 view draws in a 120x120 square.
        if (w != h) {
            h = w = Math.min(w, h);
        }

        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        canvas.drawColor(Color.TRANSPARENT);

        //画完整的背景圆环
        paint.setStrokeWidth(((strokeWidth)));
        paint.setStyle(Paint.Style.STROKE);

        // A stroke is centred on its path, so insetting the bounds by half the width (3 px for 6)
        // keeps the outer edge of the ring inside the view.
        arcBounds.left = strokeWidth / 2;
        arcBounds.top = strokeWidth / 2;
        arcBounds.right = w - strokeWidth / 2;
        arcBounds.bottom = h - strokeWidth / 2;

        canvas.drawArc(arcBounds, -90, 360, false, paint);

        //画进度圆弧
        paint.setColor(Color.rgb(0x57, 0x87, 0xb6));
        // -90 is the 12 o'clock position. The float cast avoids integer division, which would give
        // a sweep of 0 for any progress below the maximum.
        canvas.drawArc(arcBounds, -90, 360f * ((float) progress / maxProgress), false, paint);

        paint.setStrokeWidth(1);
        String result = progress + "%";
        // Text size is a quarter of the side. A baseline at h/2 + textSize/2 puts the text roughly
        // in the vertical centre; the text uses the arc's blue colour.
        int textSize = h / 4;

        paint.setTextSize(textSize);
        int length = (int) paint.measureText(result, 0, result.length());
        paint.setStyle(Paint.Style.FILL);

        canvas.drawText(result, w / 2 - length / 2, h / 2 + textSize / 2, paint);
    }

    /**
     * Does not redraw; the new maximum shows on the next invalidate, for example from setProgress.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * postInvalidate queues the redraw onto the UI thread, which invalidate in setProgress does
     * not.
     */
    public void setProgressNotInUiThread(int progress) {
        this.progress = progress;
        this.postInvalidate();
    }

}
