/*
 * Draws a 270-degree progress arc that starts at 135 degrees: a faint background track with a
 * white arc over it whose sweep is animatedProgress. setProgress scales a value against
 * maxProgress into degrees and wakes the animation thread, which is started from every
 * constructor. That thread advances animatedProgress and posts redraws through the handler.
 * Detaching from the window clears running and wakes the thread.
 */
package com.zenranix.jiakao.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class SyncProgressView extends View {

    private int arcRadius;

    //view中心点x坐标
    private int center;

    //最大进度
    private int maxProgress = 100;

    //最大角度
    int sweepAngle = 270;
    //画笔宽度
    private int strokeWidth = 10;
    //起始画角度
    private int startAngle = 135;

    /**
     * Read by the animation thread's loop condition. Cleared on detach.
     */
    boolean running = true;

    /**
     * Monitor shared with the animation thread: the thread waits on it, while setProgress and
     * detach notify it.
     */
    Object lock = new Object();

    /**
     * Target sweep in degrees, from 0 to sweepAngle.
     */
    int progress;

    /**
     * Sweep currently drawn, advanced only by the animation thread.
     */
    int animatedProgress;

    /**
     * Created during construction, so its messages run on the thread that built the view.
     */
    Handler handler = new SyncProgressHandler(this);

    private Thread thread;

    public SyncProgressView(Context context) {
        super(context);
        init();
    }

    public SyncProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SyncProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        startThread();
    }

    /**
     * center is half the width. The radius shrinks by half the stroke so the stroke stays inside
     * the view: width 200 with stroke 10 gives center 100 and radius 95.
     */
    private void computeRadius(int widthSize) {
        center = widthSize / 2;
        arcRadius = (int) (center - 1f * strokeWidth / 2);
    }

    private void drawArcs(Canvas canvas) {
        // A new paint is allocated on every draw.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);//消除锯齿
        paint.setStrokeJoin(Paint.Join.MITER);

        // 画背景色弧度
        paint.setColor(0x2fffffff);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // A square bounding box centred on (center, center), so the arc centre's y equals its x.
        RectF f = new RectF(center - arcRadius, center - arcRadius, center + arcRadius, center + arcRadius);
        canvas.drawArc(f, startAngle, sweepAngle, false, paint);

        // 画进度
        paint.setColor(0xffffffff);
        canvas.drawArc(f, startAngle, animatedProgress, false, paint);
    }

    // 根据起始角度计算需要从高度中减去的部分
    private int computeOffset(int size) {
        // Subtracts size times the cosine of startAngle - 90 degrees. For 135 that is 45 degrees,
        // so size 95 gives 95 - 67 = 28.
        return size - (int) (size * Math.cos(Math.PI * (1.0f * (startAngle - 90) / 180)));
    }

    private void startThread() {
        thread = new SyncProgressThread(this);
        thread.start();
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        // Waking the thread after clearing running lets its loop condition fail so it exits.
        synchronized (lock) {
            lock.notifyAll();
        }
        Log.e("info", "onDetachedFromWindow");
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawArcs(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Height uses arcRadius before computeRadius updates it. The first pass, with radius 0,
        // keeps the full width as height. A later pass at width 200 uses radius 95 and gives a
        // height of 200 - 28 = 172.
        int heightSize = widthSize - computeOffset(arcRadius);
        computeRadius(widthSize);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.getMode(heightMeasureSpec)));
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        if (progress > maxProgress) {
            progress = maxProgress;
        }
        // Progress is clamped to maxProgress and then mapped to degrees: 50 of 100 becomes 135.
        this.progress = (int) (1f * progress / maxProgress * sweepAngle);
        synchronized (lock) {
            lock.notifyAll();
        }
    }

}
