/*
 * Draws a pie chart of values with a highlight image laid over it and a three-row colour legend on
 * the right. init loads the image and the sizes once, and onDraw calls drawChart. drawChart draws
 * the slices from sweepAngles when values is set, labels the wider slices with their value,
 * overlays the image, and then draws the legend. Slice i and legend row i both use colour i modulo
 * 3.
 */
package com.zenranix.jiakao.android.ui.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.xue.xi.jkbt.R;

public class PracticeChartView extends View {

    private int pieDiameter;

    private int paddingLeft;

    private int paddingRight;

    private int legendSize;

    private int legendGap;

    private int legendTextGap;

    private Drawable highlightDrawable;

    /**
     * Degrees per slice, indexed like values, so it must be at least as long as values.
     */
    private int[] sweepAngles;

    private int[] values;

    public PracticeChartView(Context context) {
        super(context);
        init();
    }

    public PracticeChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PracticeChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        highlightDrawable = getResources().getDrawable(R.drawable.pie_highlight);
        pieDiameter = JiaKaoMiscUtils.getDimenPixelsByDip(190);
        // The padding is looked up by resource name at runtime; if no such dimen exists the id is
        // 0 and getDimensionPixelSize throws. Both sides share the value.
        int dimenId = getContext().getResources().getIdentifier("practice_chart_view_padding_left", "dimen", getContext().getPackageName());
        paddingLeft = paddingRight = getContext().getResources().getDimensionPixelSize(dimenId);
        legendSize = JiaKaoMiscUtils.getDimenPixelsByDip(14);
        legendGap = JiaKaoMiscUtils.getDimenPixelsByDip(16);
        legendTextGap = JiaKaoMiscUtils.getDimenPixelsByDip(10);
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    private void drawChart(Canvas canvas) {
        // 画扇形
        RectF rectF = new RectF();
        // The pie is centred horizontally within the image's width, which starts at paddingLeft,
        // and vertically within the view.
        rectF.left = paddingLeft + (highlightDrawable.getIntrinsicWidth() - pieDiameter) / 2F;
        rectF.right = rectF.left + pieDiameter;
        rectF.top = (getHeight() - pieDiameter) / 2F;
        rectF.bottom = rectF.top + pieDiameter;
        float cx = rectF.left + (rectF.right - rectF.left) / 2F;
        float cy = rectF.top + (rectF.bottom - rectF.top) / 2F;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG
                | Paint.SUBPIXEL_TEXT_FLAG);

        paint.setTextSize(JiaKaoMiscUtils.getDimenPixelsByDip(14));
        paint.setStyle(Paint.Style.FILL);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int textHeight = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);

        int[] colors = new int[]{0xff5ea916, 0xfffa338e, 0xff186ef0};
        if (values != null) {
            // Slices start at 0 degrees (3 o'clock) and follow each other clockwise.
            int start = 0;
            for (int i = 0; i < values.length; i++) {
                paint.setColor(colors[i % colors.length]);
                canvas.drawArc(new RectF(rectF), start, sweepAngles[i], true, paint);
                start += sweepAngles[i];
                // Only slices wider than 10 degrees get a value label.
                if (sweepAngles[i] > 10) {
                    canvas.save();
                    paint.setColor(Color.WHITE);
                    String text = String.valueOf(values[i]);
                    // 角度
                    int angle = start - sweepAngles[i] / 2;
                    // The label uses the slice's mid-angle (start already includes this slice),
                    // e.g. 180 for a slice from 120 with sweep 120. Rotating about the centre
                    // makes the text run outward along the radius, starting 60 dp from the centre.
                    canvas.rotate(angle, cx, cy);
                    // 水平向右，兼容水平向左情况
                    float fx = cx + JiaKaoMiscUtils.getDimenPixelsByDip(60);

                    // Baseline that centres the text line's height on the radius.
                    float fy = cy - textHeight / 2 + Math.abs(fontMetrics.top);
                    // On the left half the text would read upside down, so it turns 180 degrees
                    // about its own midpoint: a mid-angle of 180 flips, 60 does not.
                    if (angle > 90 && angle < 270) {
                        canvas.rotate(180, fx + paint.measureText(text) / 2, cy);
                    }
                    canvas.drawText(text, fx, fy, paint);
                    canvas.restore();
                }
            }
        }

        // Drawn after the slices so it covers them, at intrinsic size and vertically centred.
        Rect rect = new Rect();
        rect.left = paddingLeft;
        rect.right = rect.left + highlightDrawable.getIntrinsicWidth();
        rect.top = (getHeight() - highlightDrawable.getIntrinsicHeight()) / 2;
        rect.bottom = rect.top + highlightDrawable.getIntrinsicHeight();
        highlightDrawable.setBounds(rect);
        highlightDrawable.draw(canvas);

        // The legend column is vertically centred: its height is three squares plus two gaps.
        String[] labels = new String[]{"做对", "做错", "未做",};
        // 统计表左上角坐标
        int leftTopY = (getHeight() - (legendSize * labels.length + legendGap * (labels.length - 1))) / 2;
        for (int i = 0; i < labels.length; i++) {

            // Each row's x comes from its own label width, so the text of every row ends at the
            // right padding.
            Rect bounds = new Rect();
            paint.getTextBounds(labels[i], 0, labels[i].length(), bounds);

            // 统计图的x坐标
            int chartX = getWidth() - bounds.width() - paddingRight - legendTextGap - legendSize;
            // 统计图的y坐标
            int chartY = leftTopY + i * (legendSize + legendGap);

            paint.setColor(colors[i % colors.length]);

            Rect chartRect = new Rect();
            chartRect.left = chartX;
            chartRect.right = chartRect.left + legendSize;
            chartRect.top = chartY;
            chartRect.bottom = chartRect.top + legendSize;
            canvas.drawRect(chartRect, paint);

            int textX = chartX + legendTextGap + legendSize;

            // Centres the text bounds in the square; subtracting the negative bounds.top turns the
            // top edge into a baseline.
            int textY = chartY + (legendSize - bounds.height()) / 2 - bounds.top;
            paint.setColor(Color.BLACK);
            canvas.drawText(labels[i], textX, textY, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawChart(canvas);
    }
}
