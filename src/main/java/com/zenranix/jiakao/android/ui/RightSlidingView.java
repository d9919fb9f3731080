/*
 * A frame layout with a main content view and an optional right panel that starts just past the
 * right screen edge. Dragging from the edge or flinging slides the panel left by up to 61.25% of
 * the screen width. The shared state is offset: drags, flings, settle and open all change it, and
 * applyOffset clamps it to 0..maxOffset and translates the panel by -offset. Interception decides
 * when a gesture belongs to the panel. onTouchEvent then fixes the direction, moves the panel, and
 * on release flings it or settles it at the nearer end.
 */
package com.zenranix.jiakao.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import cn.callalin.android.core.utils.FileUtils;

public class RightSlidingView extends FrameLayout {

    /**
     * Full-size content, added first. It must be set before addViews or addViews throws.
     */
    private View mainContentView;

    /**
     * Panel laid out maxOffset wide with its left margin at screenWidth, so it starts fully off
     * screen.
     */
    private View rightView;

    /**
     * One of DRAG_INVALID, DRAG_VERTICAL or DRAG_HORIZONTAL. It is set on down and decided in
     * onTouchEvent once a move passes the slop.
     */
    private int dragDirection;

    private VelocityTracker velocityTracker;

    /**
     * Pointer whose moves are tracked. Reset to invalid on up and cancel.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    /**
     * Twice the system touch slop. Vertical checks use half of it, which is the plain system slop.
     */
    private int touchSlop;

    private int minFlingVelocity;

    private int maxFlingVelocity;

    /**
     * Farthest the panel can be pulled in: 61.25% of the screen width, so 661 px on a 1080 px
     * screen.
     */
    private int maxOffset;

    /**
     * Current pull-in distance in pixels, from 0 when closed to maxOffset when fully open.
     */
    private int offset;

    private int screenWidth;

    private Scroller scroller;

    private boolean isDragging;

    /**
     * Last touch x. It is reset on every horizontal move, which makes dx incremental per event.
     */
    private int downX;

    private int downY;

    /**
     * Screen width minus the system edge slop. Downs beyond it count as edge grabs.
     */
    private int rightEdge;

    /**
     * Set when a down lands past rightEdge, which lets onTouchEvent keep a gesture that was not
     * yet dragging.
     */
    private boolean rightOpened;

    public RightSlidingView(Context context) {
        super(context);
        init();
    }

    public RightSlidingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Main content is added before the panel, so the panel draws on top of it.
     */
    public void addViews() {
        if (mainContentView == null) {
            throw new IllegalArgumentException("请先调用setMainContentView(View view)方法");
        }
        // 添加真正的内容
        this.addView(mainContentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 添加列表
        if (rightView != null) {
            FrameLayout.LayoutParams fParams = new FrameLayout.LayoutParams(maxOffset, ViewGroup.LayoutParams.MATCH_PARENT);
            fParams.leftMargin = screenWidth;
            this.addView(rightView, fParams);
        }
    }

    /**
     * Animates from the current offset to maxOffset over 250 ms, aborting a running animation
     * first. Does nothing when already fully open.
     */
    public void open() {
        if (offset < maxOffset) {
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            scroller.startScroll(offset, 0, maxOffset - offset, 0, 250);
            postInvalidate();
        }
    }

    /**
     * startScroll takes a delta. A positive, rightward velocity returns offset to 0, and a
     * negative one goes to maxOffset. With offset 300 and max 661, a right fling scrolls by -300
     * and a left fling by +361.
     */
    private void fling(int velocity) {
        int startX = offset;
        int endX = velocity > 0 ? -offset : maxOffset - offset;
        scroller.startScroll(startX, 0, endX, 0, 250);
        postInvalidate();
    }

    private boolean isOpen() {
        return offset >= maxOffset;
    }

    private void init() {
        scroller = new Scroller(getContext(), new LinearInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // Doubling the system slop makes a horizontal drag need more travel before it is claimed.
        touchSlop = 2 * configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // Widths come from the display metrics, not from this view's measured width.
        screenWidth = FileUtils.getDisplayMetrics().widthPixels;
        rightEdge = screenWidth - configuration.getScaledEdgeSlop();
        maxOffset = (int) (screenWidth * 0.6125f);
        dragDirection = -1;
    }

    @Override
    public void computeScroll() {
        // Each draw pass pulls the scroller's current x into offset. applyOffset's postInvalidate
        // triggers the next pass until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrX();
            applyOffset();
        }
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();

        // While a drag is in progress, moves skip the switch and the gesture stays intercepted.
        if (action != MotionEvent.ACTION_MOVE || !isDragging) {
            switch (action) {

                case MotionEvent.ACTION_DOWN:
                    downX = (int) ev.getX();
                    downY = (int) ev.getY();
                    activePointerId = ev.getPointerId(0);

                    obtainVelocityTracker();

                    // 判断down事件的手势是否可以拖动列表
                    boolean viewOpen = isOpen();
                    // slideOffset is the panel's current left edge on screen. With a 1080 px
                    // screen and offset 200 it is 880, and a down at or right of the smaller of
                    // this and rightEdge starts a drag while the panel is not fully open.
                    int slideOffset = screenWidth - offset;
                    if (!viewOpen && downX >= Math.min(slideOffset, rightEdge)) {
                        isDragging = true;
                    }
                    // Horizontal is fixed now only when grabbing a panel that is still animating.
                    // Otherwise the direction is decided later from movement.
                    if (isDragging && !scroller.isFinished()) {
                        dragDirection = DRAG_HORIZONTAL;
                    } else {
                        dragDirection = DRAG_INVALID;
                    }

                    break;

                case MotionEvent.ACTION_MOVE:
                    int pointerIndex = ev.findPointerIndex(activePointerId);

                    if (pointerIndex != -1) {
                        int x = (int) ev.getX(pointerIndex);
                        final float yDiff = Math.abs(ev.getY(pointerIndex) - downY);
                        //keep vertical scroller reaction priority
                        if (yDiff > touchSlop / 2) {
                            // A vertical move beyond the system slop gives up interception, so
                            // vertical scrolling in children keeps priority.
                            return false;
                        }
                        int dx = x - downX;
                        // Holds the horizontal distance moved since down.
                        int offsetY = Math.abs(dx);
                        if (offsetY > touchSlop) {
                            // Rightward moves with the panel closed, and leftward moves that did
                            // not start in the edge zone, are left to children and the parent.
                            if (dx > 0 && offset == 0 ||
                                    dx < 0 && downX < rightEdge) {
                                // 控件到极点后，不再拦截事件，由父控件处理
                                return false;
                            }
                            // Any other horizontal move past the slop is intercepted and continues
                            // in onTouchEvent.
                            return true;
                        }
                    }

                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    resetTouch();
                    break;
            }
        }

        // For a down, this returns true only when it began a drag.
        return isDragging;
    }

    /**
     * Clears pointer and drag state and recycles the velocity tracker. It runs on up and cancel so
     * the next gesture starts fresh.
     */
    private void resetTouch() {
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        isDragging = false;
        releaseVelocityTracker();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The tracker is created lazily and fed every event, including down, so the velocity on up
        // covers the whole gesture.
        obtainVelocityTracker();
        velocityTracker.addMovement(event);

        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                // Catching the panel mid-animation stops the scroller and keeps ancestors from
                // stealing the gesture.
                if (isDragging) {
                    // Retain touch capture
                    scroller.abortAnimation();
                    ViewParent parent = getParent();
                    if (null != parent) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }

                if (downX > rightEdge) {
                    rightOpened = true;
                }

                // Returning false on down means the rest of this gesture is not delivered here.
                if (!rightOpened && !isDragging) {
                    return false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    break;
                }

                // The direction is decided once per gesture. Vertical wins if y moved more than
                // the system slop, and horizontal needs x beyond twice that.
                if (dragDirection == DRAG_INVALID) {
                    final float yDiff = Math.abs(event.getY(pointerIndex) - downY);
                    if (yDiff > touchSlop / 2) {
                        dragDirection = DRAG_VERTICAL;
                    } else {
                        float xDiff = Math.abs(event.getX(pointerIndex) - downX);
                        if (xDiff > touchSlop) {
                            dragDirection = DRAG_HORIZONTAL;
                        }
                    }
                }

                // A non-horizontal or still undecided move clears the drag and declines the event.
                if (dragDirection != DRAG_HORIZONTAL) {
                    isDragging = false;
                    return false;
                } else {
                    int x = (int) event.getX(pointerIndex);
                    int dx = downX - x;
                    // dx > 0 means the finger moved left, pulling the panel in. Pulling past fully
                    // open, or pushing past closed, is declined.
                    if (dx > 0 && offset >= maxOffset ||
                            offset <= 0 && dx < 0) {
                        // 控件到极点后，不再拦截事件，由父控件处理
                        return false;
                    }

                    if (!isDragging) {
                        ViewParent parent = getParent();
                        if (null != parent) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        isDragging = true;

                        // The first drag frame removes the slop so the panel does not jump by the
                        // distance spent deciding. With dx 40 and slop 32, the panel moves 8 px.
                        if (dx > 0) {
                            dx -= touchSlop;
                        } else {
                            dx += touchSlop;
                        }
                    }
                    if (isDragging) {
                        // The reference point moves to this event, so the next dx counts only new
                        // movement.
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        offset = offset + dx;
                        applyOffset();
                    }
                }

                break;

            case MotionEvent.ACTION_CANCEL:
                resetTouch();
                break;

            case MotionEvent.ACTION_UP:
                if (!isDragging) {
                    break;
                }

                // Velocity is in pixels per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                final int initialVelocity = (int) velocityTracker.getXVelocity(event.getPointerId(activePointerId));
                // A release faster than the minimum fling speed goes straight to an end. A slower
                // one settles at the nearer end.
                if (Math.abs(initialVelocity) > minFlingVelocity) {
                    // 手指释放屏幕时的x轴速度大于规定的最小速度，直接滚动至边界
                    fling(initialVelocity);
                } else {
                    settle();
                }
                resetTouch();
        }

        return true;
    }

    /**
     * Snaps to whichever end is nearer, using half of maxOffset as the split. With max 661 the
     * split is 330: offset 400 scrolls +261 to open, and offset 200 scrolls -200 to closed.
     * Offsets already at 0 or max do not animate.
     */
    private void settle() {
        if (offset > 0 && offset < maxOffset) {
            int centerWidth = (int) (1.0f * maxOffset / 2);
            int xDis = offset > centerWidth ? maxOffset - offset : -offset;
            scroller.startScroll(offset, 0, xDis, 0, 250);
            postInvalidate();
        }
    }

    /**
     * Clamps offset to 0..maxOffset and then shifts the panel left by offset. Because the panel's
     * margin is screenWidth, offset 661 puts its left edge at 419 px on a 1080 px screen.
     */
    private void applyOffset() {
        if (offset > maxOffset) {
            // 控件不能向左方向移出屏幕
            offset = maxOffset;
        }
        if (offset < 0) {
            // 控件不能向右方向移出屏幕
            offset = 0;
        }
        if (rightView != null) {
            // ViewHelper from the nineoldandroids library applies the translation, including on
            // platform versions without native view properties.
            com.nineoldandroids.view.ViewHelper.setTranslationX(rightView, -offset);
        }

        postInvalidate();
    }

    private void releaseVelocityTracker() {
        if (null != velocityTracker) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Reuses the existing tracker within a gesture. resetTouch recycles it afterwards.
     */
    private void obtainVelocityTracker() {
        if (null == velocityTracker) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Values for dragDirection.
     */
    private static final int DRAG_INVALID = -1;
    private static final int DRAG_VERTICAL = 1;
    private static final int DRAG_HORIZONTAL = 2;

    public void setMainContentView(View contentView) {
        mainContentView = contentView;
    }

    public void setRightSlidingView(View rightView) {
        this.rightView = rightView;
    }
}
