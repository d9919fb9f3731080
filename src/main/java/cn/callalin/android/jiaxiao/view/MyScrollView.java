/*
 * ScrollView that reports scroll position and size changes to three optional listeners.
 * onScrollChanged does three things. It tells the NotifyListener on every scroll whether the
 * viewport reaches the end of the scroll range. It calls OnScrollListener while isAtBottom holds.
 * It forwards the raw offsets to OnSizeChangedListener.onScrolled. onSizeChanged reports growth or
 * shrinkage of the height. A null listener is skipped.
 */
package cn.callalin.android.jiaxiao.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private OnSizeChangedListener sizeChangedListener;
    OnScrollListener scrollListener;
    private NotifyListener notifyListener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected boolean isAtBottom() {
        View child = getChildAt(0);
        if (child != null) {
            // Example: a child 1200 high in an 800-high view counts as bottom once scrollY reaches
            // 400.
            return getScrollY() >= (child.getHeight() - getHeight());
        }
        return false;
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // Returning 0 stops the view from scrolling itself to reveal a child rectangle, such as a
        // field that gains focus.
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (this.getHeight() + t >= this.computeVerticalScrollRange()) {
            if (notifyListener != null) {
                notifyListener.onNotify(true);
            }
        } else {
            if (notifyListener != null) {
                notifyListener.onNotify(false);
            }
        }

        // Fires on every scroll event while at the bottom, not once per arrival.
        if (isAtBottom() && scrollListener != null) {
            scrollListener.onReachedBottom();
        }

        if(sizeChangedListener!=null){
            sizeChangedListener.onScrolled(this,l,t,oldl,oldt);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // An oldh of 0 marks the first layout, so no grow or shrink is reported then;
        // onSizeChanged is still called.
        if(oldh!=0){
            if(h<oldh&&sizeChangedListener!=null){
                sizeChangedListener.onSizeShrank();
            }
            if(h>oldh&&sizeChangedListener!=null){
                sizeChangedListener.onSizeGrew();
            }
        }
        if(sizeChangedListener!=null){
            sizeChangedListener.onSizeChanged(this,w,h,oldw,oldh);
        }
    }

    public void setNotifyListener(NotifyListener listener) {
        this.notifyListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.sizeChangedListener = listener;
    }
}
