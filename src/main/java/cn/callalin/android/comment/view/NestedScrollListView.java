/*
 * A ListView meant to sit inside another scrolling parent. In style 1, each move decides whether
 * the list keeps the gesture or lets the parent take it, based on being at the top or bottom, the
 * drag direction and a horizontal-drag test. In style 0 it measures with a near-unbounded height
 * so all rows are laid out. Scroll changes go to an optional ScrollCallback.
 */
package cn.callalin.android.comment.view;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * 为了适配嵌套的listView而添加的特殊listView
 */
public class NestedScrollListView extends ListView {

    /**
     * Set only on ACTION_DOWN, so every move is measured from where the press began, not from the
     * previous move.
     */
    private PointF lastTouch = new PointF();
    /**
     * True while the list keeps the gesture. It is both what onInterceptTouchEvent returns and
     * what is passed to the parent's requestDisallowInterceptTouchEvent.
     */
    private boolean intercepting;
    /**
     * When false, the parent may intercept from ACTION_DOWN on, and the list does not take back
     * upward drags at the top.
     */
    private boolean handleScroll = true;
    private int style = 1;
    private ScrollCallback scrollCallback;
    private boolean parentCanScrollHorizontal;
    /**
     * Minimum distance in pixels, scaled for density, before a finger movement counts as a drag.
     */
    private int touchSlop;

    public NestedScrollListView(Context context) {
        super(context);
        initTouchSlop();
    }

    private void initTouchSlop() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public boolean isAtTop() {
        // First visible position 0 or 1 both count as the top, as long as that first child's top
        // edge is at or below the list's top.
        if (getFirstVisiblePosition() <= 1) {
            View firstVisibleChild = getChildAt(0);
            if (firstVisibleChild != null) {
                return firstVisibleChild.getTop() >= 0;
            }
        }
        return false;
    }

    public boolean isAtBottom() {
        // count holds the last index. For 10 items count is 9, so a last visible position of 8 or
        // 9 passes the check below.
        int count = getCount() - 1;
        int position = getLastVisiblePosition();
        if (position >= count - 1) {
            final View lastVisibleChild = getChildAt(position - getFirstVisiblePosition());
            if (lastVisibleChild != null) {
                // The list is at the bottom only when that child's bottom edge fits within the
                // list's height.
                return lastVisibleChild.getBottom() <= getHeight();
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While true, the list takes events away from its own child rows.
        return intercepting;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // style 0: measure with an almost unbounded height so every item gets laid out
        if (style == 0) {
            // Integer.MAX_VALUE >> 2 is the largest size that fits MeasureSpec's size bits. With
            // AT_MOST, the list can measure every row at full height.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The offsets are not forwarded; the callback only learns that a scroll happened.
        if (scrollCallback != null) {
            scrollCallback.onScrolled();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (style == 1) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each press starts with the list keeping the gesture. The parent is held back
                    // only if handleScroll is true.
                    intercepting = true;
                    lastTouch.x = ev.getX();
                    lastTouch.y = ev.getY();
                    getParent().requestDisallowInterceptTouchEvent(handleScroll);
                    break;
                case MotionEvent.ACTION_UP:
                    intercepting = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Reads the coordinates of the highest-index pointer, so with several fingers
                    // the newest one decides.
                    float y = ev.getY(ev.getPointerCount() - 1);
                    float x = ev.getX(ev.getPointerCount() - 1);
                    // The order matters because each later check overwrites the earlier ones. At
                    // the bottom, an upward drag releases to the parent, while a downward drag
                    // (lastTouch.y - y < 0) is kept.
                    if (isAtBottom()) {
                        intercepting = false;
                    }
                    if (isAtBottom() && lastTouch.y - y < 0) {
                        intercepting = true;
                    }
                    // The top checks run after the bottom ones, so for a list that is both at top
                    // and bottom, they win. Pressing at y=300 and moving to y=250 gives 50 > 0, so
                    // the list keeps it if handleScroll is true.
                    if (isAtTop()) {
                        intercepting = false;
                    }
                    if (isAtTop() && lastTouch.y - y > 0 && handleScroll) {
                        intercepting = true;
                    }
                    float dx = Math.abs(x - lastTouch.x);
                    float dy = Math.abs(y - lastTouch.y);
                    // This check runs last and overrides the rest. For example, with a slop of 16,
                    // dx 40 and dy 5 hands the drag to a horizontally scrolling parent.
                    if (parentCanScrollHorizontal && dx > touchSlop && dy < touchSlop) {
                        intercepting = false;
                    }
                    getParent().requestDisallowInterceptTouchEvent(intercepting);
                    break;
            }
        }
        // The event is always handed to ListView as well, so the list scrolls itself whatever the
        // parent is told.
        return super.onTouchEvent(ev);
    }

    public void setHandleScroll(boolean handleScroll) {
        this.handleScroll = handleScroll;
    }

    /**
     * Passing null stops the notifications.
     */
    public void setOnscroll(ScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    public void setParentViewCanScrollHorizontal(boolean parentViewCanScrollHorizontal) {
        this.parentCanScrollHorizontal = parentViewCanScrollHorizontal;
    }

    /**
     * 1 turns on touch arbitration and 0 turns on tall measuring. Any other value gets neither.
     * The default is 1.
     */
    public void setStyle(int style) {
        this.style = style;
    }
}
