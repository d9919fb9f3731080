/*
 * Grid that draws its own cell dividers after its children and measures tall enough to show every
 * row at once. The dividers are hairlines in the grid_line color, since the stroke paint keeps its
 * default width of 0. With drawDividers false it draws like a plain GridView.
 */
package cn.callalin.android.busybox.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.GridView;

import cn.callalin.android.busybox.lib.ColorRes;

public class GridDividerView extends GridView {
    private boolean drawDividers;
    private Paint dividerPaint;

    public GridDividerView(Context context, boolean drawDividers) {
        super(context);
        this.drawDividers = drawDividers;
        initPaint();
    }

    private void initPaint() {
        dividerPaint = new Paint();
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setColor(getContext().getResources().getColor(ColorRes.grid_line));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!drawDividers) {
            return;
        }
        View childView = getChildAt(0);
        if (childView != null) {
            // Columns are inferred from widths: a 300px grid with 100px cells gives 3.
            int num = getWidth() / childView.getWidth();
            int count = getChildCount();

            for (int index = 0; index < count; ++index) {
                View view = getChildAt(index);

                // Trace with 7 cells in 3 columns: indices 2 and 5 end a row and get only a bottom
                // line. Index 6 lies beyond the 6 cells of full rows and gets only a right line,
                // and the rest get both. When the count divides evenly no index passes the second
                // test, so the last row gets bottom lines too.
                if ((index + 1) % num == 0) {
                    //the last columns
                    canvas.drawLine(view.getLeft(), view.getBottom(), view.getRight(), view.getBottom(), dividerPaint);
                } else if ((index + 1) > (count - count % num)) {
                    // the last row
                    canvas.drawLine(view.getRight(), view.getTop(), view.getRight(),
                            view.getBottom(), dividerPaint);
                } else {
                    canvas.drawLine(view.getRight(), view.getTop(), view.getRight(),
                            view.getBottom(), dividerPaint);
                    canvas.drawLine(view.getLeft(), view.getBottom(), view.getRight(), view.getBottom(), dividerPaint);
                }
            }

            // Fills the empty cells of a partial last row with right-hand lines, each one cell
            // width further from the last child; 7 cells in 3 columns draw 2 such lines.
            if (count % num != 0) {
                for (int index = 0; index < num - count % num; index++) {
                    View view = getChildAt(count - 1);
                    canvas.drawLine(view.getRight() + view.getWidth() * index, view.getTop(), view.getRight() + view.getWidth() * index, view.getBottom(), dividerPaint);
                }
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // A huge AT_MOST height makes GridView lay out every row instead of scrolling. Shifting
        // right by 2 keeps the size within the bits MeasureSpec leaves beside the mode.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }


}
