/*
 * A frame layout the user drags to the right to dismiss it. While shown, onInterceptTouchEvent
 * takes rightward moves that are mostly horizontal away from the children, and onTouchEvent then
 * scrolls the content with the finger. On release, the layout hides if the x velocity is above
 * 2000 px/s or the finger ends past switchThreshold; otherwise it snaps back to startX. Hiding
 * calls the hide listener and clears shown, and happens only when that listener is set. Both
 * handlers share lastX, downX and one VelocityTracker, which is obtained lazily and recycled on up
 * or cancel.
 */
package cn.callalin.android.wuhan.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SiderDrawerLayout extends FrameLayout {
    // 上一次X坐标
    private float lastX = 0;
    // 点下时X坐标
    private float downX = 0;
    // 上一次Y坐标
    private float lastY = 0;
    // 初始X坐标
    private float startX = 0;
    // 判断是否隐藏的X值阀值
    private float switchThreshold = 0;
    // 右移距离
    private float totalRightDistance = 0;
    // 左移距离
    private float totalLeftDistance = 0;
    // 是否展示
    private boolean shown = false;
    // 是否可以点击触摸事件
    private boolean touchEnabled = true;
    // x方向滑动的速度
    private int velocityX = 0;
    // 跟踪滑动速度的对象
    private VelocityTracker velocityTracker;

    // 隐藏fragment事件
    private OnHideFragmentListener hideFragmentListener;

    // 显示回调事件
    private OnShowFragmentListener showFragmentListener;

    // 外层滑动通知回调
    private OnNotifyOuterScrollableListener notifyOuterScrollableListener;

    public SiderDrawerLayout(Context context) {
        super(context);
        initPosition();
    }

    public SiderDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPosition();
    }

    public SiderDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPosition();
    }

    /**
     * Records startX, the scroll origin used when snapping back, and a first switchThreshold.
     */
    private void initPosition() {
        startX = getLocationX();
        // No measure pass has run during construction, so getMeasuredWidth() returns 0 and the
        // threshold is startX + 200 until onMeasure recomputes it.
        switchThreshold = startX + getMeasuredWidth() / 2 + 200;// 默认的是页面中线向右200像素作为判断滑动方向的界限
    }

    /**
     * 添加跟踪对象
     */
    private void addVelocityMovement(MotionEvent ev) {
        // The tracker is created on the first event after construction or after a recycle.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    /**
     * 回收跟踪对象
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            // Setting the field to null makes the next event obtain a new tracker instead of using
            // a recycled one.
            velocityTracker = null;
        }
    }

    private float getLocationX() {
        // getX() needs API 11. Older versions use the left edge on screen, which is measured in
        // screen coordinates rather than relative to the parent.
        if (Build.VERSION.SDK_INT >= 11) {
            return getX();
        } else {
            int[] location = new int[2];
            getLocationOnScreen(location);
            return location[0];
        }
    }

    /**
     * Showing scrolls back to startX and then fires the show listener. Hiding only clears the
     * flag, without scrolling or calling any listener.
     */
    public void setShown(boolean isShow) {
        if (isShow) {
            this.scrollTo((int) startX, 0);
        }
        this.shown = isShow;
        if (isShow && showFragmentListener != null) {
            showFragmentListener.onShow();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With touch disabled, children receive every event and this layout never intercepts.
        if (!touchEnabled)
            return false;
        float x = event.getX();
        float y = event.getY();
        // 不断传入事件跟踪X方向的速度
        addVelocityMovement(event);
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                this.lastX = x;
                this.lastY = y;
                this.downX = x;
                totalLeftDistance = 0;
                totalRightDistance = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                // Each move's delta is taken from the last move that was not leftward.
                int dx = (int) (x - lastX);
                // 向左滑动时不拦截，让子对象处理。
                if (dx < 0) {
                    // Returning here skips updating lastX and lastY, so the next delta is measured
                    // from the older point.
                    return false;
                }
                int dy = (int) (y - lastY);
                if (shown) {
                    // A rightward move is taken over only when it is mostly horizontal. For
                    // example, dx 12 and dy 5 intercepts, while dx 3 and dy 9 does not.
                    if (Math.abs(dx) > Math.abs(dy)) {
                        return true;
                    }
                }
                this.lastX = x;
                this.lastY = y;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec size is used as this layout's size whatever the mode. Each child is measured
        // with the same specs as the parent.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            v.measure(widthMeasureSpec, heightMeasureSpec);
        }
        // Recomputed on every measure using the real width. For example, startX 0 and width 1080
        // give a threshold of 640.
        switchThreshold = startX + (w / 2) + 100;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        float x = event.getX();
        addVelocityMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastX = x;
                this.downX = x;
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Releases that moved under 10 px in total are treated as clicks and return false
                // without scrolling.
                if (Math.abs(downX - x) < 10) {// 为了分离点击与滑动的影响
                    return false;
                }
                if (shown) {
                    // velocityX holds the value computed at the last ACTION_MOVE, in pixels per
                    // second.
                    if (velocityX > 2000) {// 手指右滑的速度大于2000时，就直接隐藏
                        if (hideFragmentListener != null) {
                            hideFragmentListener.onHide();
                            setShown(false);
                            return true;
                        }
                    } else {
                        if (x > switchThreshold) {
                            if (hideFragmentListener != null) {
                                hideFragmentListener.onHide();
                                setShown(false);
                                return true;
                            }
                        } else {
                            // Snaps the content back to its starting scroll position.
                            this.scrollTo((int) startX, 0);
                            return true;
                        }
                    }
                    // Reached only when a hide branch had no hide listener; the tracker is then
                    // released and the content stays where it was dragged.
                    recycleVelocityTracker();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // addVelocityMovement above guarantees the tracker exists here. Units of 1000 give
                // pixels per second, capped at the maximum fling velocity.
                velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.getMaximumFlingVelocity());
                velocityX = (int) velocityTracker.getXVelocity();
                int dx = (int) (x - lastX);
                if (dx > 0) {// 累计右移阀值
                    totalRightDistance += dx;
                }
                if (dx < 0) {// 累计左移阀值
                    totalLeftDistance += -dx;
                }
                // The totals are reset only on ACTION_DOWN in onInterceptTouchEvent. For example,
                // 30 px right followed by 40 px left refuses every further move.
                if (totalLeftDistance > totalRightDistance) {
                    return false;
                }
                // A negative scroll shifts the content right, so the content follows the finger.
                scrollBy(-dx, 0);
                this.lastX = x;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * When disabled, both intercept and touch handling return false straight away.
     */
    public void setEnabledTouch(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setOnHideFragmentListener(OnHideFragmentListener listener) {
        this.hideFragmentListener = listener;
    }

    public void setOnNotifyOuterScrollableListener(OnNotifyOuterScrollableListener notifyOuterScrollableListener) {
        this.notifyOuterScrollableListener = notifyOuterScrollableListener;
    }

    public void setOnShowFragmentListener(OnShowFragmentListener listener) {
        this.showFragmentListener = listener;
    }

}
