/*
 * Vertical stack of a hidden loading panel, a header, a floating view and a list, where each
 * vertical drag is shared between this layout's own scroll and the list's. Scrolling below the top
 * (negative scrollY) reveals the loading panel with growing resistance. Releasing past
 * refreshThreshold starts a refresh and settles at the threshold; otherwise the panel springs back
 * to 0. Positive scroll first pushes the header off and then passes the rest to the list. Flings
 * run through an OverScroller and are fed back into the same split.
 */
package cn.callalin.android.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.TextView;

import cn.callalin.android.community.AnimRes;
import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;

/**
 * 自定义的LinearLayout，依次放入加载提示、header、浮动view和可滚动的列表，
 * 支持下拉刷新，并在header与列表之间分配滑动距离
 */
public class FuckLinearLayout extends LinearLayout implements ViewMarker {

    private ScrollTarget listView;
    private VelocityTracker velocityTracker;
    private View header;
    private View floatingView;
    /**
     * -1 means no tracked pointer; DOWN takes the id of the first pointer.
     */
    private int activePointerId = -1;
    private int lastY;
    private boolean isDragging;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    /**
     * Y where the current pull began. Pull distance is measured from here, not from lastY, so the
     * resistance applies to the whole pull.
     */
    private int dragStartY = -1;
    /**
     * Last scroller position read in computeScroll; each fling step is the difference from it.
     */
    private int lastFlingY = -1;
    /**
     * True while the scroller moves this layout to an absolute target after release. False means
     * the scroller runs a fling whose steps go through scrollByDelta.
     */
    private volatile boolean settling;

    //状态
    private static final int TIP_NORMAL = 0;
    private static final int TIP_REFRESH = 1;

    /**
     * Set when a release starts a refresh. While it is true, canPullRefresh fails and drags go
     * through scrollByDelta instead.
     */
    boolean refreshing;
    RefreshListener refreshListener;
    private ImageView loadingImage;
    TextView loadingText;
    int refreshState = TIP_NORMAL;
    private TextView tipText;
    private View loadingView;
    private int refreshThreshold;
    Animation loadingAnimation;
    RefreshTipHelper tipHelper;

    /**
     * Set by startRefresh and consumed by the first loadMore call after it.
     */
    boolean loadPending;

    OverScroller scroller;

    public FuckLinearLayout(Context context) {
        this(context, null);
    }

    public FuckLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Divisor applied to the pull distance: 2 up to refreshThreshold, then 2 more for each full
     * screen height beyond it. With a threshold of 100 px, a 2000 px screen and a pull of 1100 px:
     * 2 + 1000 * 2 / 2000 = 3, so the layout moves 366 px.
     */
    private float dragResistance(int dragY) {
        int abs = Math.abs(dragY);

        if (abs <= refreshThreshold) return 2f;
        return 2 + (abs - refreshThreshold) * 2f / FileUtils.getDisplayMetrics().heightPixels;
    }

    private void init() {
        scroller = new OverScroller(getContext());

        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // These values are scaled to the screen density, so slop and fling limits stay alike
        // across devices.
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }


    /**
     * Splits a vertical delta between this layout and the list. Upward deltas first push the
     * header off: with a 200 px header, scrollY 150 and delta 80, the layout takes 50 and the list
     * 30. Downward deltas, once the header is fully hidden, are first taken back from the list up
     * to getTheY: y 20 and delta -50 give the list -20 and the layout -30. Otherwise the layout
     * scrolls alone and may go below 0.
     */
    private void scrollByDelta(int delta) {
        int headerHeight = header.getHeight();

        if (delta > 0) {
            if (getScrollY() >= headerHeight) {
                //完全滑动listview
                listView.scrollTrackBy(0, delta);
            } else {
                if (getScrollY() + delta <= headerHeight) {
                    //完全滑动header
                    scrollBy(0, delta);
                } else {
                    //先把header滑到底，剩余部分交给listView
                    int distance = headerHeight - getScrollY();
                    scrollBy(0, distance);
                    listView.scrollTrackBy(0, delta - distance);
                }
            }

        } else {
            if (getScrollY() >= headerHeight) {
                //向下滑动，listView.y>0
                int y = listView.getTheY();
                if (y >= Math.abs(delta)) {
                    listView.scrollTrackBy(0, delta);
                } else {
                    listView.scrollTrackBy(0, -y);
                    scrollBy(0, delta + y);
                }
            } else {
                //向下滑动，回退header
                scrollBy(0, delta);
            }
        }

        postInvalidate();
    }

    /**
     * Pull mode applies only at or above the top and only while no refresh is running.
     */
    private boolean canPullRefresh() {
        return !refreshing && getScrollY() <= 0;
    }

    /**
     * State changes only when the pull crosses the threshold, so the text and the animation change
     * once per crossing rather than on every move.
     */
    private void updateRefreshText() {
        int refreshHeight = -getScrollY();

        if (refreshHeight >= refreshThreshold && refreshState == TIP_NORMAL) {
            refreshState = TIP_REFRESH;
            loadingText.setText("松开以刷新");
            loadingAnimation.start();

        } else if (refreshHeight < refreshThreshold && refreshState == TIP_REFRESH) {
            refreshState = TIP_NORMAL;
            loadingAnimation.cancel();
            loadingText.setText("下拉以刷新");
        }
    }

    private void endDrag() {
        isDragging = false;
        recycleVelocityTracker();
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void obtainVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Stops any fling or settle, returns the layout to the top, and resets lastY and the list's
     * tracked scroll.
     */
    public void reset() {
        scroller.abortAnimation();
        scrollTo(0, 0);
        lastY = 0;
        listView.resetTrackScroll();
    }

    /**
     * Builds the stack (initViews) once its parts are set, then starts the first refresh.
     */
    public void startRefresh() {
        initViews();
        loadPending = true;
        // refreshListener must be non-null here; onTouchEvent checks it, but this call does not.
        refreshListener.onRefresh(this);
    }

    /**
     * Posts ResetRefreshRunnable with the count only while loadPending is set; repeated calls do
     * nothing until it is set again.
     */
    public void loadMore(int loadedCount) {
        if (loadPending) {
            loadPending = false;
            AppConfig.post(new ResetRefreshRunnable(this, loadedCount));
        }
    }

    public void initViews() {
        // Clearing first means a second call rebuilds the stack instead of adding duplicate
        // children.
        removeAllViews();

        setOrientation(VERTICAL);

        loadingView = View.inflate(getContext(), LayoutRes.loading, null);
        // The loading panel is half the screen tall, so pulls can reveal far more of it than
        // refreshThreshold.
        int loadingViewHeight = FileUtils.getDisplayMetrics().heightPixels / 2;

        int floatingViewHeight = StringUtils.dipToPx(40);
        refreshThreshold = StringUtils.dipToPx(50);

        loadingText = (TextView) loadingView.findViewById(ViewIds.loading_text);
        loadingImage = (ImageView) loadingView.findViewById(ViewIds.loading_image);
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, loadingViewHeight));

        //负的顶部padding把加载提示藏在上方
        setPadding(getPaddingLeft(), -loadingViewHeight, getPaddingRight(), getPaddingBottom());

        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        addView(floatingView, new LayoutParams(LayoutParams.MATCH_PARENT, floatingViewHeight));

        // With the header scrolled off, the floating view and the list together take the screen
        // height minus the status bar and another 40 dp.
        int listViewHeight = FileUtils.getDisplayMetrics().heightPixels - floatingViewHeight - StringUtils.getStatusBarHeight() - StringUtils.dipToPx(40);
        addView((View) listView, new LayoutParams(LayoutParams.MATCH_PARENT, listViewHeight));

        loadingAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.loading);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        loadingImage.setAnimation(loadingAnimation);
        // setAnimation attaches the animation without running it; cancel keeps it idle until a
        // pull crosses the threshold.
        loadingAnimation.cancel();
        tipHelper = new RefreshTipHelper(tipText);
    }

    /**
     * velocity is in scroll direction. The fling runs from 0, so positions are relative and
     * computeScroll turns them into deltas. Negative positions mean downward scroll, and minY
     * limits them: with scrollY > 0 the limit is the header height plus the list's getTheY, but a
     * downward fling with getTheY 0 stops after returning scrollY to 0. At scrollY <= 0 there is
     * no downward travel at all. The upper bound is 19200.
     */
    public void fling(int velocity) {
        int minY;
        if (velocity > 0) {
            if (getScrollY() > 0) {
                minY = -(header.getHeight() + listView.getTheY());
            } else minY = 0;
        } else {
            if (getScrollY() > 0) {
                if (listView.getTheY() > 0) {
                    minY = -(header.getHeight() + listView.getTheY());
                } else {
                    minY = -getScrollY();
                }
            } else {
                minY = 0;
            }
        }

        scroller.fling(0, 0, 0, velocity, 0, 0, minY, 19200, 0, 0);
        lastFlingY = scroller.getCurrY();
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        // Runs on every frame while the scroller is active. Settling jumps to the scroller's
        // absolute position. A fling turns each step into a delta: moving from 120 to 180 gives
        // lastFlingY - currY = -60, so scrollByDelta(60). scrollByDelta posts the next invalidate,
        // which keeps the frames coming.
        if (scroller.computeScrollOffset()) {
            if (settling) {
                scrollTo(0, scroller.getCurrY());
                postInvalidate();
            } else {
                int currY = scroller.getCurrY();
                int deltaY = lastFlingY - currY;
                lastFlingY = currY;
                scrollByDelta(-deltaY);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes the gesture once a move exceeds touchSlop, or at once on DOWN if the scroller is
        // still running. After that the parent is told not to intercept.
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;

        // 已经在拖动时，移动事件直接拦截
        if (action == MotionEvent.ACTION_MOVE && isDragging) {
            return true;
        }

        int eventY;
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                activePointerId = -1;
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_MOVE:
                // Always use the active pointer ID
                if (activePointerId == -1) break;
                final int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) break;
                final int y = (int) ev.getY(pointerIndex);
                // lastY still holds the DOWN position here, so the slop check measures total
                // travel since the touch began.
                if (Math.abs(y - lastY) > touchSlop) {
                    lastFlingY = -1;
                    isDragging = true;
                    lastY = y;
                    dragStartY = y;
                    obtainVelocityTracker();
                    velocityTracker.addMovement(ev);
                    final ViewParent viewParent = getParent();
                    if (viewParent != null) {
                        viewParent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                eventY = (int) ev.getY();
                lastY = eventY;
                activePointerId = ev.getPointerId(0);
                settling = false;
                obtainVelocityTracker();
                velocityTracker.addMovement(ev);
                isDragging = !scroller.isFinished();
                break;
            default:
                break;
        }

        return isDragging;
    }

    /**
     * Returns true for every event, so the rest of the gesture keeps arriving here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        obtainVelocityTracker();
        velocityTracker.addMovement(ev);

        final int action = ev.getAction() & MotionEvent.ACTION_MASK;

        int currY;

        switch (action) {

            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);

                    final int initialVelocity = (int) velocityTracker
                            .getYVelocity(activePointerId);
                    // Released while pulled down, so settle. If the pull is past the threshold and
                    // no refresh is running, a refresh starts through AppConfig.execute and the
                    // settle stops at the threshold. For example, scrollY -180 with a threshold of
                    // 150 moves 30 to reach -150. Otherwise the layout returns to 0.
                    if (getScrollY() < 0) {
                        settling = true;
                        int scrollY = getScrollY();
                        int delta = -scrollY;
                        if (refreshListener != null && refreshState == TIP_REFRESH && !refreshing) {
                            refreshing = true;
                            loadingText.setText("正在刷新...");
                            AppConfig.execute(new StartRefreshRunnable(this));
                            delta = Math.abs(scrollY) - refreshThreshold;
                        }
                        scroller.startScroll(0, scrollY, 0, delta, 300);
                        postInvalidate();
                    } else if (Math.abs(initialVelocity) > minFlingVelocity) {
                        fling(-initialVelocity);
                    }

                    activePointerId = -1;
                    endDrag();
                }
                break;

            case MotionEvent.ACTION_DOWN:
                lastFlingY = -1;
                isDragging = !scroller.isFinished();
                if (isDragging) {
                    final ViewParent viewParent = getParent();
                    if (viewParent != null) {
                        viewParent.requestDisallowInterceptTouchEvent(true);
                    }
                }

                // Aborting stops a fling or settle where it is, so the drag continues from the
                // current scroll.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                dragStartY = lastY = (int) ev.getY();
                activePointerId = ev.getPointerId(0);

                break;

            case MotionEvent.ACTION_MOVE:
                final int activePointerIndex = ev
                        .findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    break;
                }
                currY = (int) ev.getY(activePointerIndex);
                int deltaY = lastY - currY;

                // Removing the slop from the first delta keeps the content from jumping by the
                // slop distance.
                if (!isDragging && Math.abs(deltaY) > touchSlop) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    isDragging = true;
                    if (deltaY > 0) {
                        deltaY -= touchSlop;
                    } else {
                        deltaY += touchSlop;
                    }
                }

                if (isDragging) {
                    // Scroll to follow the motion event
                    lastY = currY;
                    // In pull mode the position is absolute, computed from the whole distance
                    // since dragStartY through dragResistance, rather than from summed deltas.
                    if (canPullRefresh()) {
                        int dragDistance = dragStartY - lastY;
                        int drag = (int) (dragDistance / dragResistance(dragDistance));
                        scrollTo(0, drag);
                        updateRefreshText();
                    } else {
                        scrollByDelta(deltaY);
                        // A pull measured from here starts where the layout reaches the top.
                        dragStartY = lastY;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Like the other setters below, this only stores the reference; initViews and the scroll code
     * read them, so all of them must be set before initViews or startRefresh.
     */
    public void setFloating(View floatingView) {
        this.floatingView = floatingView;
    }

    public void setHeader(View header) {
        this.header = header;
    }

    public void setListView(ScrollTarget listView) {
        this.listView = listView;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setTextTip(TextView tipText) {
        this.tipText = tipText;
    }

}
