/*
 * Draws a horizontally scrollable line chart of exam scores on a fixed vertical scale, and opens
 * the exam detail screen for a tapped point. onSizeChanged fixes the plot geometry. onDraw paints
 * the grid, then one point per record starting at scrollOffset, and records each point's hit box
 * and the total content width as it goes. onTouchEvent turns drags into scrollOffset changes and
 * taps into hit tests against those boxes. On release the chart either flings through the Scroller
 * or springs back to keep content inside the plot, and computeScroll feeds Scroller positions into
 * scrollOffset.
 */
package com.zenranix.jiakao.android.ui.chart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.zenranix.jiakao.android.ViewChart;
import com.zenranix.jiakao.android.ViewExam;
import com.zenranix.jiakao.android.data.ExamRecord;
import com.zenranix.jiakao.android.utils.JiaKaoDataUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

import java.util.ArrayList;
import java.util.List;

public class ExamChartView extends View {

    private final int paddingLeft = JiaKaoMiscUtils.getDimenPixelsByDip(45);

    private final int paddingTop = JiaKaoMiscUtils.getDimenPixelsByDip(40);

    private final int paddingBottom = JiaKaoMiscUtils.getDimenPixelsByDip(40);

    private final int paddingRight = JiaKaoMiscUtils.getDimenPixelsByDip(45);

    private final int axisStrokeWidth = JiaKaoMiscUtils.getDimenPixelsByDip(1);

    private final int barWidth = JiaKaoMiscUtils.getDimenPixelsByDip(20);

    private final int barGap = JiaKaoMiscUtils.getDimenPixelsByDip(12);

    private final int plotMargin = JiaKaoMiscUtils.getDimenPixelsByDip(30);

    private final int labelOffset = JiaKaoMiscUtils.getDimenPixelsByDip(20);

    private final int flingMargin = JiaKaoMiscUtils.getDimenPixelsByDip(60);

    private final int pointSize = JiaKaoMiscUtils.getDimenPixelsByDip(10);

    private final int lineWidth = JiaKaoMiscUtils.getDimenPixelsByDip(2);

    private final int touchSlop = JiaKaoMiscUtils.getDimenPixelsByDip(5);

    private final int dragThreshold = JiaKaoMiscUtils.getDimenPixelsByDip(10);

    private int axisX;

    /**
     * scrollOffset at the moment a spring-back starts; startScroll always runs from 0, so
     * computeScroll adds the Scroller's relative position to this value.
     */
    private int baseOffset;

    /**
     * Screen y of the zero-score line, the lower edge of the plot.
     */
    private int baselineY;

    /**
     * Set once a move passes dragThreshold; on release it decides between drag handling and a tap.
     */
    private volatile boolean dragging;

    /**
     * True while a fling runs; fling positions are absolute offsets, not deltas from baseOffset.
     */
    private volatile boolean flinging;

    /**
     * x of the last applied drag step; moves below the threshold do not update it, so the first
     * applied step includes the whole distance since the press.
     */
    private float lastTouchX;

    private ArrayList<ExamRecord> records;

    /**
     * Hit boxes paired with record ids, rebuilt on each draw in the same order as records;
     * handleClick relies on the list index matching the record index.
     */
    private List<JiaKaoDataUtils.Pair<Rect, String>> pointRects;

    /**
     * Holds h - paddingBottom, the lower screen y of the plot (same as baselineY), while
     * plotBottom holds the upper one.
     */
    private int plotBottom;

    private int plotHeight;

    private int plotLeft;

    private int plotRight;

    private int plotTop;

    private Scroller scroller;

    /**
     * Horizontal shift of the content in pixels: 0 puts the first point at rest, negative values
     * scroll it left, positive ones leave a gap on the left.
     */
    private int scrollOffset;

    private VelocityTracker velocityTracker;

    private int viewWidth;

    /**
     * Width of all points at the last draw, one barGap + barWidth per record; scroll bounds read
     * this value, so they reflect the previous frame.
     */
    private int contentWidth;

    /**
     * Host activity, used as the Intent context and as the receiver of the result; it must be set
     * before a tap lands on a point.
     */
    private ViewChart viewChart;

    public ExamChartView(Context context) {
        super(context);
        init();
    }

    public ExamChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExamChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Draws one record's guide line, dot, segment from prev and index label at anchor.x, then
     * returns the dot centre for the next call's prev. Scores of 80 and above use one grid step
     * per point, lower scores one step per 8 points, matching drawGrid: 85 gives 95 - 80 = 15
     * steps, 40 gives 40 / 8 = 5 steps.
     */
    private Point drawRecordPoint(Canvas canvas, Paint paint, ExamRecord r,
                                  Point anchor, Point prev) {
        Point cur = new Point();
        int x = anchor.x;
        String label = r.getIndex() + "";

        // Half the label width, so labelX centres the text under the dot.
        int labelWidth = (int) (paint.measureText(label) / 2);
        int labelX = x + barWidth / 2 - labelWidth;

        int score = r.getScore();
        // One of the 30 grid steps drawn by drawGrid.
        float snap = plotHeight / 30.0f;

        int h = 0;
        if (score >= 80) {
            // The +10 puts 80 on step 10, where drawGrid labels 80, so 90 lands on step 20 and 100
            // on step 30.
            score += 10;
            h = (int) ((score - 80) * snap);
        } else {
            h = (int) (score * snap / 8.0f);
        }
        cur.x = x + barWidth / 2;
        cur.y = baselineY - h;

        paint.setColor(0xffd3e5c5);
        // Width 0 draws a hairline and resets the wider stroke left by the previous call's
        // segment.
        paint.setStrokeWidth(0);

        canvas.drawLine(cur.x, plotTop, cur.x, plotBottom, paint);

        paint.setColor(0xff52b800);
        Rect rect = new Rect();
        rect.left = cur.x - pointSize / 2;
        rect.top = cur.y - pointSize / 2;
        rect.right = rect.left + pointSize;
        rect.bottom = rect.top + pointSize;
        // Square of pointSize around the dot, paired with the record id.
        JiaKaoDataUtils.Pair<Rect, String> pair = new JiaKaoDataUtils.Pair<Rect, String>(rect, String.valueOf(r.getId()));

        canvas.drawOval(new RectF(rect), paint);

        if (prev != null) {
            canvas.drawLine(prev.x, prev.y, cur.x, cur.y, paint);
        }

        // Added in call order, so the index equals the record's position in records.
        pointRects.add(pair);

        canvas.drawOval(new RectF(rect), paint);
        if (prev != null) {
            paint.setStrokeWidth(lineWidth);
            canvas.drawLine(prev.x, prev.y, cur.x, cur.y, paint);
        }
        // 画分数下面的文字
        paint.setColor(Color.BLACK);
        // Drawn near the view bottom, below the baseline; drawRecords clips only the sides and
        // top, so the label stays visible.
        canvas.drawText(label, labelX, getHeight() - labelOffset, paint);
        // Moving the caller's anchor spaces the points; drawRecords reads the final x to get
        // contentWidth.
        anchor.x += barGap + barWidth;
        return cur;
    }

    private void init() {
        scroller = new Scroller(getContext());
        pointRects = new ArrayList<JiaKaoDataUtils.Pair<Rect, String>>();
    }

    /**
     * Example with h = 400 px, vertical paddings of 40 px and plotMargin 30 px: plotTop =
     * baselineY = 360, plotBottom = 40, plotHeight = 320 - 30 = 290, leaving plotMargin of
     * headroom above the 100 line.
     */
    private void computeLayout(int w, int h) {
        axisX = paddingLeft;
        plotTop = h - paddingBottom;
        plotBottom = paddingTop;
        baselineY = h - paddingBottom;

        plotLeft = paddingLeft;
        plotRight = w - paddingRight;
        viewWidth = w - paddingLeft - paddingRight;

        plotHeight = Math.abs(plotBottom - plotTop) - plotMargin;
    }

    /**
     * Draws 31 ticks, 30 equal steps of plotHeight / 30 up from the baseline, labelled 0, 80, 90
     * and 100 at steps 0, 10, 20 and 30, so the lower third spans 0 to 80 and each higher step is
     * one point; every fifth tick is longer.
     */
    private void drawGrid(Canvas canvas) {
        int labelX = axisX - JiaKaoMiscUtils.getDimenPixelsByDip(12);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        paint.setTextSize(JiaKaoMiscUtils.getDimenPixelsByDip(12));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(axisStrokeWidth);

        float stepY = plotHeight / 30.0f;

        for (int i = 0; i <= 30; ++i) {
            paint.setColor(0xffcacaca);
            float y = baselineY - i * stepY;
            float lineLength;
            if (i > 0 && i % 5 == 0) {
                lineLength = JiaKaoMiscUtils.getDimenPixelsByDip(9);
            } else {
                lineLength = JiaKaoMiscUtils.getDimenPixelsByDip(5);
            }
            canvas.drawLine(axisX - lineLength, y, axisX, y, paint);
            float labelY = y;
            float x = labelX;

            String label = null;
            int labelColor = 0;

            switch (i) {
                case 0:
                    label = "0";
                    labelColor = 0xff000000;
                    break;
                case 10:
                    label = "80";
                    labelColor = 0xff000000;
                    break;
                case 20:
                    label = "90";
                    labelColor = 0xff52b800;
                    break;
                case 30:
                    label = "100";
                    labelColor = 0xff000000;
                    break;
                default:
                    break;
            }
            if (label != null) {
                paint.setColor(labelColor);
                drawCenteredText(label, canvas, paint, x, labelY);
                if (i > 0) {
                    // For each labelled line above the baseline, shade the five steps below it (y
                    // grows downward): steps 5 to 10, 15 to 20 and 25 to 30.
                    paint.setColor(0xffe1e9db);
                    canvas.drawRect(axisX, y, plotRight, y + 5 * stepY, paint);
                }
            }
        }
        paint.setColor(0xffababab);
        // 画出X,Y轴
        canvas.drawLine(axisX, plotTop, axisX, plotBottom, paint);
        canvas.drawLine(plotLeft, baselineY, plotRight, baselineY, paint);
    }

    /**
     * Opens ViewExam for the first hit box containing the tap, passing the whole list and its
     * index with request code 1999. performClick and the redraw run whether or not a point was
     * hit.
     */
    private void handleClick(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        for (int i = 0; i < pointRects.size(); ++i) {
            Rect rect = pointRects.get(i).left;
            if (!hitTest(rect, x, y)) {
                continue;
            }
            Intent intent = new Intent(viewChart,
                    ViewExam.class);
            intent.putExtra("__exam_record_list__", records);
            intent.putExtra("__exam_index__", i);
            viewChart.startActivityForResult(intent, 1999);
            break;
        }
        performClick();
        postInvalidate();
    }

    /**
     * 作用：文字右端对齐x坐标，垂直方向以y坐标居中
     */
    private static void drawCenteredText(String str, Canvas canvas,
                                         Paint paint, float x, float y) {
        Rect bounds = new Rect();
        paint.getTextBounds(str, 0, str.length(), bounds);
        // bounds.top is negative (height above the baseline), so y - top - height / 2 centres the
        // box on y: with top -12 and height 12 the baseline is y + 6 and the text spans y - 6 to y
        // + 6.
        canvas.drawText(str, x - bounds.width(), y - bounds.top - bounds.height()/ 2, paint);
    }

    private boolean hitTest(Rect rect, float x, float y) {
        // The box grows by touchSlop on every side, so a 10 dp dot accepts taps in a 20 dp square;
        // edges are exclusive.
        return x > rect.left - touchSlop && x < rect.right + touchSlop
                && y > rect.top - touchSlop && y < rect.bottom + touchSlop;
    }

    /**
     * 绘制成绩
     *
     * @param canvas
     */
    private void drawRecords(Canvas canvas) {
        canvas.save();
        //　隐藏超出矩形的部分
        canvas.clipRect(paddingLeft, paddingTop, getWidth() - paddingRight,
                getHeight());
        List<ExamRecord> records = this.records;
        Point anchor = new Point();
        // First point sits one barGap right of the left padding, shifted by scrollOffset.
        anchor.x = paddingLeft + scrollOffset + barGap;
        // 注意底部留空
        anchor.y = getHeight() - paddingBottom;
        int startX = anchor.x;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(JiaKaoMiscUtils.getDimenPixelsByDip(16));
        // Cleared before redrawing so the boxes match the current scroll position.
        pointRects.clear();
        Point prev = null;
        // 循环画点
        for (ExamRecord r : records) {
            prev = drawRecordPoint(canvas, paint, r, anchor, prev);
        }
        // Example: 20 records with 20 dp bars and 12 dp gaps give 640 dp.
        contentWidth = anchor.x - startX;
        canvas.restore();
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, a fling position is used as is and a spring-back position is
        // added to baseOffset; each frame requests the next.
        if (scroller.computeScrollOffset()) {
            scrollOffset = flinging ? scroller.getCurrX() : baseOffset
                    + scroller.getCurrX();
            postInvalidate();
        } else {
            if (flinging) {
                flinging = false;

                // A finished fling may overshoot by up to flingMargin: a left gap springs back to
                // 0, and a right end inside the plot is pulled until contentWidth + scrollOffset
                // equals viewWidth. Example: viewWidth 300, contentWidth 640, offset -360 scrolls
                // 20 px to -340. Clearing flinging first makes these positions relative.
                if (scrollOffset > 0) {
                    baseOffset = scrollOffset;
                    scroller.startScroll(0, 0, -scrollOffset, 0);
                    postInvalidate();
                } else if (contentWidth + scrollOffset < viewWidth) {
                    baseOffset = scrollOffset;
                    scroller.startScroll(0, 0, viewWidth
                            - (contentWidth + scrollOffset), 0);
                    postInvalidate();
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 画曲线坐标
        drawGrid(canvas);
        // The grid is drawn even without records.
        if (records != null) {
            drawRecords(canvas);
        }
    }

    // view size 改变时，重新计算布局
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Layout fields stay zero until the first size change.
        computeLayout(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the whole gesture, so MOVE and UP reach this view.
        int action = event.getAction();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        float x = event.getX();
        int dx = 0;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 惯性动画结束
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastTouchX = x;
                // 还没有拖动
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // dx is positive when the finger moves left, and subtracting it moves content with
                // the finger; moves within dragThreshold of the press are ignored so small jitter
                // still counts as a tap.
                dx = (int) (lastTouchX - x);
                if (dragging || Math.abs(dx) > dragThreshold) {
                    scrollOffset -= dx;
                    lastTouchX = x;
                    dragging = true;
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) { // 拖动结束
                    // Set first because computeScroll adds the spring-back deltas below to it.
                    baseOffset = scrollOffset;
                    // Cases are checked in order: a left gap, or content narrower than the plot,
                    // springs back to 0; a right end inside the plot aligns with the right edge;
                    // only otherwise is there a fling.
                    if (scrollOffset > 0) { // 用户拉的太右
                        scroller.startScroll(0, 0, -scrollOffset, 0);
                    } else if (contentWidth < viewWidth && scrollOffset < 0) {
                        // 用户拉太多
                        scroller.startScroll(0, 0, -scrollOffset, 0);
                    } else if (contentWidth + scrollOffset < viewWidth) {
                        // 往左不应超过
                        scroller.startScroll(0, 0, viewWidth
                                - (contentWidth + scrollOffset), 0);
                    } else { // 惯性移动
                        VelocityTracker tracker = velocityTracker;
                        // 1秒内发生多少像素的移动
                        tracker.computeCurrentVelocity(1000);
                        // X方向的速度
                        int xVel = (int) tracker.getXVelocity();
                        // Example: viewWidth 300, contentWidth 640, flingMargin 60 give minX -400
                        // and maxX 60; computeScroll pulls any overshoot back afterwards.
                        int minX = viewWidth - contentWidth - flingMargin;
                        final int maxX = flingMargin;
                        // 末尾增加边距
                        scroller.fling(scrollOffset, 0, xVel, 0, minX, maxX, 0,
                                0);
                        flinging = true;
                    }
                    postInvalidate();
                } else { // 点击
                    // A press released before passing the threshold is a tap.
                    handleClick(event);
                }

                // Released at the end of each gesture; the next event obtains a new tracker.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        return true;
    }

    public void setViewChart(ViewChart viewChart) {
        this.viewChart = viewChart;
    }

    public void setRecords(ArrayList<ExamRecord> records) {
        // The list is kept by reference and later passed whole to ViewExam.
        this.records = records;
        postInvalidate();
    }
}
