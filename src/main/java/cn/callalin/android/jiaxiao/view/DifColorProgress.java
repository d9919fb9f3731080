/*
 * Horizontal progress bar whose fill color steps with the percentage and whose percent label is
 * drawn just past the end of the fill. setProgress clamps the value and invalidates the view.
 * onDraw then recomputes the color and fill width from progress and the current view width, so
 * they follow size changes. The width kept free for the label comes from labelWidth, which is
 * computed at construction.
 */
package cn.callalin.android.jiaxiao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class DifColorProgress extends View {


    /**
     * Indexed by percent / 25: 0-24 uses entry 0, 25-49 entry 1, 50-74 entry 2, 75-99 entry 3, and
     * 100 entry 4.
     */
    private static int[] progressColors = new int[]{
            0xFFFFC24B, 0xFFFFAB32, 0xFFFF9125,
            0xFFFF9125, 0xFFFF7B23, 0xFFFF6600
    };


    private int currentColor = progressColors[0];

    private Rect progressRect = new Rect();


    /**
     * Static, so every instance shares the value computed by whichever constructor ran last.
     */
    private static int labelWidth;


    private int progress = 0;

    private int textSize;

    private Paint paint = new Paint();

    public DifColorProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSizes(context);
    }

    private int colorIndex(int percent) {
        return percent / 25;
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel. For example, 12 dp at density 1.5
     * gives 18.5, which becomes 18.
     */
    private static int dpToPx(Context context, float dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    private void initSizes(Context context) {
        labelWidth = dpToPx(context, 40);
        textSize = dpToPx(context, 12);
    }

    public DifColorProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSizes(context);
    }

    public DifColorProgress(Context context) {
        super(context);
        initSizes(context);
    }

    /**
     * Scales the width left after the label area. A 400 px view with an 80 px label width at 50
     * percent gives a fill of 320 * 50 / 100 = 160 px. Multiplying before dividing keeps the
     * integer result exact.
     */
    private int progressWidth(int percent) {
        return (getWidth() - labelWidth) * percent / 100;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int id = colorIndex(progress);
        currentColor = progressColors[id];
        paint.setColor(currentColor);
        // 绘制进度
        progressRect.left = 0;
        progressRect.top = 0;
        progressRect.right = progressWidth(progress);
        progressRect.bottom = getHeight();
        canvas.drawRect(progressRect, paint);

        // 绘制百分比
        paint.setColor(0xFF666666);
        paint.setTextSize(textSize);
        // The label sits 10 px right of the fill and 6 px above the bottom, so it moves along with
        // the fill edge.
        canvas.drawText(progress + "%", progressRect.right + 10,
                progressRect.bottom - 6, paint);
    }

    /**
     * Clamps to 0..100 so colorIndex stays inside the color table. For example, 120 becomes 100
     * (entry 4) and -5 becomes 0.
     */
    public void setProgress(int percent) {
        progress = percent > 100 ? 100 : percent;
        progress = progress < 0 ? 0 : progress;
        int id = colorIndex(progress);
        currentColor = progressColors[id];
        progressRect.right = progressWidth(progress);
        invalidate();
    }
}
