/*
 * ListView that decides, on each move, whether its parent may take over the touch stream, so it
 * can sit inside a scrolling parent. onTouchEvent keeps the intercepting flag. The flag is set on
 * down and cleared on up. On each move it is recomputed from isAtTop, isAtBottom and the drag
 * direction since the down point, then passed to requestDisallowInterceptTouchEvent.
 * onInterceptTouchEvent returns the same flag. handleScroll lets callers keep events when the
 * finger moves up at the top.
 */
package cn.callalin.android.jiaxiao.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class MyListView extends ListView {
    private boolean intercepting;
    private boolean handleScroll;
    /**
     * Only y is read. It is set on ACTION_DOWN and not updated on moves, so direction is always
     * measured from the down point.
     */
    private PointF lastTouchPoint = new PointF();
    private OnScrollTopListener scrollTopListener;

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isAtTop() {
        //第一个可见项为 0 或 1，且首个子 view 顶部未越过列表顶部时视为到顶
        if (this.getFirstVisiblePosition() <= 1) {
            View firstVisibleItemView = this.getChildAt(0);
            if (firstVisibleItemView != null) {
                return firstVisibleItemView.getTop() >= 0;
            }
        }
        return false;
    }

    /**
     * Mirrors isAtTop: the last visible position must be one of the last two items, and that
     * child's bottom must not pass getHeight(). An empty list has no child at the computed index,
     * so the result is false.
     */
    public boolean isAtBottom() {
        int count = this.getCount();
        int lastChildIdx = count - 1;
        int lastVisibleChildIdx = this.getLastVisiblePosition();
        if (lastVisibleChildIdx >= lastChildIdx - 1) {
            View lastVisibleChildView = this.getChildAt(lastVisibleChildIdx - this.getFirstVisiblePosition());
            if (lastVisibleChildView != null) {
                return lastVisibleChildView.getBottom() <= getHeight();
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns the flag last set by onTouchEvent; after ACTION_UP it is false, so a new touch
        // first reaches the children.
        return intercepting;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture from the start; the parent is told not to intercept until a
                // move decides otherwise.
                intercepting = true;
                lastTouchPoint.x = event.getX();
                lastTouchPoint.y = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                intercepting = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Reads the last pointer index, so with several fingers the newest pointer drives
                // the direction check.
                float currentY = event.getY(event.getPointerCount() - 1);
                if (isAtBottom()) {
                    intercepting = false;
                }
                // Example: down at y=300, now y=350, difference -50. The finger moves down at the
                // bottom, so the list can scroll back up and keeps the events.
                if (isAtBottom() && lastTouchPoint.y - currentY < 0) {
                    intercepting = true;
                }
                if (isAtTop()) {
                    intercepting = false;
                }
                // At the top, a finger moving up (300 to 250, difference +50) would scroll the
                // list, but the list keeps the events only when handleScroll is set.
                if (isAtTop() && lastTouchPoint.y - currentY > 0 && handleScroll) {
                    intercepting = true;
                }
                // False lets the parent intercept and scroll instead; the top checks run last, so
                // a list that is both at top and bottom follows the top rules.
                getParent().requestDisallowInterceptTouchEvent(intercepting);
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Read only at the top edge during ACTION_MOVE.
     */
    public void setHandleScroll(boolean handleScroll) {
        this.handleScroll = handleScroll;
    }

    public void setOnScrollTopListener(OnScrollTopListener scrollTopListener) {
        this.scrollTopListener = scrollTopListener;
    }
}
