/*
 * A pull-to-refresh container: child 0 is the inflated header bar and child 1 the content, which
 * must be an AdapterView, both laid out shifted down by the pull offset mPading. Touches pass
 * through dispatchTouchEvent into a GestureDetector, whose onScroll feeds half the vertical drag
 * into move while the list sits at its top; move updates mPading and steps the state machine. On
 * finger up or cancel, release hands the remaining distance to the flinger, which drives move
 * until the header closes or rests fully open, where a released full pull fires the update handle.
 * updateView repositions the children and sets the header's arrow, progress bar and title for the
 * current state; endUpdate scrolls the header shut once loading is done.
 */
package com.miravex.choosecar.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miravex.choosecar.lib.R;

/**
 * 阻尼下拉刷新自定义View
 */
public class PullView extends FrameLayout implements GestureDetector.OnGestureListener {
    private Context mContext;

    private GestureDetector mDetector = new GestureDetector(this);

    private PullView$Flinger mFlinger = new PullView$Flinger(this);

    private VelocityTracker mVelocityTracker;

    private static final int INVALID_SCREEN = -1;

    private static final int SNAP_VELOCITY = 1000;

    /**
     * REST or SCROLLING; set once a move passes the touch slop, cleared on up or cancel.
     */
    private int mTouchState = TOUCH_STATE_REST;

    private int mTouchSlop;

    /**
     * Holds the last event X coordinate recorded by dispatchTouchEvent, against which the next
     * move's travel is compared with the touch slop.
     */
    float mLastMotionY;

    private static final int TOUCH_STATE_REST = 0;

    private static final int TOUCH_STATE_SCROLLING = 1;

    /**
     * Pull states: CLOSE hidden, OPEN pulled less than MAX_LENGHT, OPEN_MAX pulled at least that
     * far, the RELEASE variants mark a lifted finger while the flinger runs, and UPDATE and
     * UPDATE_SCROLL show the loading header, the latter after a drag while updating or a call to
     * update().
     */
    public static final int STATE_CLOSE = 1;

    public static final int STATE_OPEN = 2;
    
    public static final int STATE_OPEN_RELEASE = 3;

    public static final int STATE_OPEN_MAX = 4;

    public static final int STATE_OPEN_MAX_RELEASE = 5;

    public static final int STATE_UPDATE = 6;

    public static final int STATE_UPDATE_SCROLL = 7;

    /**
     * Header height in pixels and the pull threshold; static, so each instance's init rewrites it
     * and all instances share it.
     */
    public static int MAX_LENGHT;

    private int mState = STATE_CLOSE;

    private TextView mContent;

    private ProgressBar mProgressBar;

    private FrameLayout mUpdateContent;

    private PullView$UpdateHandle mUpdateHandle;

    /**
     * True while the flinger runs; dispatchTouchEvent then passes events straight to the children
     * and skips the gesture handling.
     */
    boolean mIsAutoScroller;

    /**
     * Pull offset in pixels: 0 when closed, negative by the pulled distance; move keeps it at or
     * below 0.
     */
    private int mPading;

    private RotateAnimation mFlipAnimation;

    private RotateAnimation mReverseFlipAnimation;

    private ImageView mArrow;

    private TextView mTitle;

    public PullView(Context context) {
        super(context);
        mContext = context;
        init();
        addUpdateBar();
    }

    public PullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
        addUpdateBar();
    }

    /**
     * Builds the 70 ms arrow flip and reverse flip, which keep their end angle, and adds the
     * header bar hidden; from the constructors it is added before any XML children, so it becomes
     * child 0.
     */
    private void addUpdateBar() {
        mFlipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mFlipAnimation.setInterpolator(new LinearInterpolator());
        mFlipAnimation.setDuration(70);
        mFlipAnimation.setFillAfter(true);

        mReverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mReverseFlipAnimation.setInterpolator(new LinearInterpolator());
        mReverseFlipAnimation.setDuration(70);
        mReverseFlipAnimation.setFillAfter(true);

        View bar = LayoutInflater.from(getContext()).inflate(R.layout.pullviewbar, null);
        bar.setVisibility(View.INVISIBLE);
        addView(bar);

        mArrow = (ImageView) bar.findViewById(R.id.ic_pull_arrow);
        mProgressBar = (ProgressBar) bar.findViewById(R.id.ic_load);
        mTitle = (TextView) bar.findViewById(R.id.tv_title);
        mContent = (TextView) bar.findViewById(R.id.iv_content);

    }

    private void init() {
		MAX_LENGHT = getResources().getDimensionPixelSize(R.dimen.pullview_heigh);
        setDrawingCacheEnabled(false);
        setBackgroundDrawable(null);
        // Lets the header, laid out partly above this view's top while pulling, draw outside the
        // view's bounds.
        setClipChildren(false);
        mDetector.setIsLongpressEnabled(true);

        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Adds distance to mPading and advances the state; isOld true marks a finger drag from
     * onScroll, false a flinger step. Negative distance pulls the header further down. Always
     * returns true.
     */
    final boolean move(float distance, boolean isOld) {
        if (mState == STATE_UPDATE) {
            // While updating, a further pull down is dropped; a finger drag the other way turns
            // the state into UPDATE_SCROLL.
            if (distance < 0) {
                return true;
            }
            if (isOld) {
                mState = STATE_UPDATE_SCROLL;
            }
        }

        // In UPDATE_SCROLL the header can be pushed back but not pulled past MAX_LENGHT; e.g. with
        // MAX_LENGHT 120 and mPading -120, a distance of -5 is dropped.
        if (mState == STATE_UPDATE_SCROLL && distance < 0 && -mPading >= MAX_LENGHT) {
            return true;
        }

        mPading += distance;

        // Clamps so the content never rises above its resting position.
        if (mPading > 0) {
            mPading = 0;
        }

        // Flinger steps: a released full pull becomes UPDATE on its first step and fires the
        // update handle; released and updating states become CLOSE once the offset reaches 0.
        if (!isOld) {
            if (mState == STATE_OPEN_MAX_RELEASE) {
                mState = STATE_UPDATE;

                if (mUpdateHandle != null) {
                    mUpdateHandle.onUpdate();
                }
            } else if (mState == STATE_UPDATE && mPading == 0) {
                mState = STATE_CLOSE;
            } else if (mState == STATE_OPEN_RELEASE && mPading == 0) {
                mState = STATE_CLOSE;
            } else if (mState == STATE_UPDATE_SCROLL && mPading == 0) {
                mState = STATE_CLOSE;
            }

            invalidate();
        } else {
            // Finger drags: crossing MAX_LENGHT either way switches between OPEN and OPEN_MAX and
            // rotates the arrow to match.
            switch (mState) {
                case STATE_CLOSE: {
                    if (mPading < 0) {
                        mState = STATE_OPEN;
                    }
                    break;
                }
                case STATE_OPEN: {
                    if (Math.abs(mPading) >= MAX_LENGHT) {
                        mState = STATE_OPEN_MAX;
                        mArrow.clearAnimation();
                        mArrow.startAnimation(mFlipAnimation);
                    } else if (mPading == 0) {
                        mState = STATE_CLOSE;
                    }

                    break;
                }
                case STATE_OPEN_MAX: {
                    if (Math.abs(mPading) < MAX_LENGHT) {
                        mState = STATE_OPEN;
                        mArrow.clearAnimation();
                        mArrow.startAnimation(mReverseFlipAnimation);
                    }

                    break;
                }
                // A drag during a release animation returns the state to OPEN or OPEN_MAX by the
                // current offset and restarts the matching arrow rotation.
                case STATE_OPEN_RELEASE: 
                case STATE_OPEN_MAX_RELEASE: {
                    if (isOld) {
                        if (Math.abs(mPading) >= MAX_LENGHT) {
                            mState = STATE_OPEN_MAX;
                            mArrow.clearAnimation();
                            mArrow.startAnimation(mFlipAnimation);
                        } else if (Math.abs(mPading) < MAX_LENGHT) {
                            mState = STATE_OPEN;
                            mArrow.clearAnimation();
                            mArrow.startAnimation(mReverseFlipAnimation);
                        } else if (mPading == 0) {
                            mState = STATE_CLOSE;
                        }
                    } else {
                        if (mPading == 0) {
                            mState = STATE_CLOSE;
                        }
                    }

                    invalidate();
                    break;
                }
                case STATE_UPDATE: {
                    if (mPading == 0) {
                        mState = STATE_CLOSE;
                    }

                    invalidate();
                    break;
                }
                default: {
                    break;
                }
            }
        }

        return true;
    }

    /**
     * Called on finger up or cancel; returns true only while the header is out. A full pull is
     * marked OPEN_MAX_RELEASE and scrolled back to rest fully open; a partial pull is marked
     * OPEN_RELEASE and scrolled shut. Other states, such as updating, return true without starting
     * a scroll.
     */
    private boolean release() {
        if (mPading < 0) {
            switch (mState) {
                case STATE_OPEN_MAX:
                case STATE_OPEN_MAX_RELEASE: {
                    mState = STATE_OPEN_MAX_RELEASE;
                    scrollToUpdate();
                    break;
                }
                case STATE_OPEN:
                case STATE_OPEN_RELEASE: {
                	if(Math.abs(mPading) < MAX_LENGHT){
                		mState = STATE_OPEN_RELEASE;
                	}
                	scrollToClose();
                    break;
                }
                default: {
                    break;
                }
            }
            
            return true;
        }

        return false;
    }

    /**
     * The flinger's steps add up to -mPading over 300 ms; e.g. mPading -80 gives distance 80, the
     * moves total +80 and mPading ends at 0.
     */
    private void scrollToClose() {
        mFlinger.startUsingDistance(-mPading, 300);
    }

    /**
     * Scrolls back only the overshoot past MAX_LENGHT; e.g. MAX_LENGHT 120 and mPading -150 give
     * distance 30, leaving mPading at -120 with the header fully shown.
     */
    private void scrollToUpdate() {
        mFlinger.startUsingDistance(-mPading - MAX_LENGHT, 300);
    }

    /**
     * Moves each child by the difference between its current top and its target, so the content's
     * top lands at -mPading and the header ends at -mPading, then sets header visibility, arrow,
     * progress bar and title for the state. Does nothing if there is no header.
     */
    final void updateView() {
        View header = getChildAt(0);
        View content = getChildAt(1);

        if (header != null) {
            switch (mState) {
                case STATE_CLOSE: {
                    if (header.getVisibility() != View.INVISIBLE) {
                        header.setVisibility(View.INVISIBLE);
                    }

                    // Closed: the content returns to top 0 and the header is only hidden, not
                    // moved.
                    int offset = -content.getTop();
                    content.offsetTopAndBottom(offset);
                    break;
                }
                case STATE_OPEN_RELEASE:
                case STATE_OPEN: {
                    int offset = content.getTop();
                    // E.g. mPading -50 with content top 0 offsets by 50; with MAX_LENGHT 120 the
                    // header target top is -120 + 50 = -70, so it spans -70 to 50.
                    content.offsetTopAndBottom(-mPading - offset);

                    if (header.getVisibility() != View.VISIBLE) {
                        header.setVisibility(View.VISIBLE);
                    }

                    mProgressBar.setVisibility(View.GONE);
                    mArrow.setVisibility(View.VISIBLE);

                    int headerOffset = header.getTop();
                    header.offsetTopAndBottom(-MAX_LENGHT - mPading - headerOffset);
                    mTitle.setText("下拉刷新");
                    break;
                }
                case STATE_OPEN_MAX_RELEASE:
                case STATE_OPEN_MAX: {
                    int offset = content.getTop();
                    content.offsetTopAndBottom(-mPading - offset);

                    if (header.getVisibility() != View.VISIBLE) {
                        header.setVisibility(View.VISIBLE);
                    }

                    mProgressBar.setVisibility(View.GONE);
                    mArrow.setVisibility(View.VISIBLE);
                    int headerOffset = header.getTop();
                    header.offsetTopAndBottom(-MAX_LENGHT - mPading - headerOffset);
                    mTitle.setText("释放刷新");
                    break;
                }
                case STATE_UPDATE:
                case STATE_UPDATE_SCROLL: {
                    int offset = content.getTop();
                    content.offsetTopAndBottom(-mPading - offset);

                    int headerOffset = header.getTop();
                    // Updating swaps the arrow for the progress bar and stops any arrow rotation.
                    mProgressBar.setVisibility(View.VISIBLE);
                    mArrow.clearAnimation();
                    mArrow.setVisibility(View.GONE);
                    mTitle.setText("正在加载\n");
                    header.offsetTopAndBottom(-MAX_LENGHT - mPading - headerOffset);

                    if (header.getVisibility() != View.VISIBLE) {
                        header.setVisibility(View.VISIBLE);
                    }

                    break;
                }
                default: {
                    break;
                }
            }

            invalidate();
        }
    }

    /**
     * Every event feeds the velocity tracker and slop tracking first. While the flinger runs,
     * events go straight to the children; otherwise they pass through the gesture detector, and up
     * or cancel call release. The content is then repositioned and the children get the event,
     * except while the header is out, when they get a cancel instead.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handle = false;
        final int action = event.getAction();

        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }

        mVelocityTracker.addMovement(event);

        final float x = event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mLastMotionY = x;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // A move travelling more than the touch slop from the recorded position goes
                // straight to the children and returns, skipping the pull handling below.
                final int xDiff = (int) Math.abs(x - mLastMotionY);
                boolean xMoved = xDiff > mTouchSlop;

                if (xMoved) {
                    mTouchState = TOUCH_STATE_SCROLLING;
                }

                if (mTouchState == TOUCH_STATE_SCROLLING) {
                    if (xMoved) {
                        mLastMotionY = x;
                        return super.dispatchTouchEvent(event);
                    }
                }

                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                mTouchState = TOUCH_STATE_REST;
                break;
            }
            case MotionEvent.ACTION_UP:
                if (mTouchState == TOUCH_STATE_SCROLLING) {
                    mTouchState = TOUCH_STATE_REST;
                }
                break;
            default:{
            	break;
            }
        }

        if (mIsAutoScroller) {
            handle = super.dispatchTouchEvent(event);
        } else if (mDetector != null) {
            handle = mDetector.onTouchEvent(event);

            switch (event.getAction()) {
                case MotionEvent.ACTION_UP: {
                    handle = release();
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    handle = release();
                    break;
                }
                default: {
                    break;
                }
            }

            // While updating, the children always receive the event; if updateView throws, false
            // is returned without dispatching.
            if (mState == STATE_UPDATE || mState == STATE_UPDATE_SCROLL) {
                handle = false;
                try {
	            	updateView();
	            } catch (Exception e) {
	            	return handle;
	            }
                handle = super.dispatchTouchEvent(event);
            } else if (handle || mState == STATE_OPEN_MAX || mState == STATE_OPEN
                    || mState == STATE_OPEN_MAX_RELEASE||mState == STATE_OPEN_RELEASE) {
            	View view = getChildAt(1);
                if (view.getTop() != 0) {
                    // 头部已拉出时取消子View的触摸事件，由本View处理
                    handle = false;
               	 try {
               		 // Changing the action on this event object means the children see a cancel,
               		 // and the event is then reported as consumed by this view.
               		 event.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(event);
                        updateView();
                        handle = true;
               	 } catch (Exception e) {
               	 }
                } else {
                    handle = false;
               	 try {
               		 updateView();
               		 handle = super.dispatchTouchEvent(event);
               	 } catch (Exception e) {
               	 }
                }

            } else {
                handle = false;
                try {
                	updateView();
                	handle = super.dispatchTouchEvent(event);
                } catch (Exception e) {
                }
            }
        }

        return handle;
    }

    /**
     * If the header is out, the flinger scrolls it shut and its steps turn the updating state into
     * CLOSE at offset 0; otherwise the state becomes CLOSE at once.
     */
    public void endUpdate(String t) {
        if (mPading != 0) {
            scrollToClose();
        } else {
            mState = STATE_CLOSE;
        }
    }

    public boolean onDown(MotionEvent e) {
        return false;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Places the header in the MAX_LENGHT band directly above the content, and the content shifted
     * down by -mPading; e.g. MAX_LENGHT 120 and mPading -40 put the header at -80 to 40 and the
     * content from 40.
     */
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            getChildAt(0).layout(0, -MAX_LENGHT - mPading, getMeasuredWidth(), -mPading);
            getChildAt(1).layout(0, -mPading, getMeasuredWidth(), getMeasuredHeight() - mPading);
        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    public void onLongPress(MotionEvent e) {
    }

    /**
     * Takes half the vertical distance when the drag is more vertical than horizontal, else 0;
     * e.g. distanceY -30 with distanceX 4 gives -15. The pull moves only if the list has items and
     * either the drag pulls down while the first item sits exactly at the top, or the header is
     * already out. Returns false when nothing moves.
     */
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean state = false;
        float resultY = Math.abs(distanceX) < Math.abs(distanceY) ? distanceY * 0.5f : 0;

        AdapterView<?> view = (AdapterView<?>) getChildAt(1);
        if ((view != null) && (view.getCount() != 0)) {
            boolean top = view.getFirstVisiblePosition() == 0;
            if (top) {
                View child = view.getChildAt(0);
                if (child != null) {
                    // The first position being visible is not enough; its view must also start at
                    // the top edge.
                    top = child.getTop() == 0;
                }
            }

            if (((resultY < 0) && top) || mPading < 0) {
                state = move(resultY, true);
            }
        }

        return state;
    }

    public void onShowPress(MotionEvent e) {
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Records the event in the velocity tracker, then falls back to FrameLayout's default
     * handling.
     */
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }

        mVelocityTracker.addMovement(event);
        return super.onTouchEvent(event);
    }

    public void setUpdateHandle(PullView$UpdateHandle handle) {
        mUpdateHandle = handle;
    }

    /**
     * Starts a refresh from code: sets the header fully open in UPDATE_SCROLL without firing the
     * update handle, and repositions the children after a 10 ms delay.
     */
    public void update() {
        mPading = -MAX_LENGHT;
        mState = STATE_UPDATE_SCROLL;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                updateView();
            }
        }, 10);
    }

    /**
     * Enters the updating state without changing mPading; only a redraw is requested, so the
     * children move at the next updateView.
     */
    public void updateWithoutOffset() {
    	mState = STATE_UPDATE_SCROLL;
    	invalidate();
    }
}
