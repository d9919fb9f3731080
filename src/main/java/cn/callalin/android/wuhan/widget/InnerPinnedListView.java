/*
 * A pinned-header list view owned by a PullToRefreshPinnedHeaderListView. It adds the owner's
 * footer view at most once, hands empty-view requests to the owner, and lets the owner set the
 * real empty view through the accessor method. Drawing and touch dispatch catch
 * IndexOutOfBoundsException and print its stack trace instead of letting it propagate.
 */
package cn.callalin.android.wuhan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.internal.EmptyViewMethodAccessor;

public class InnerPinnedListView extends PinnedHeaderListView implements EmptyViewMethodAccessor {

    /**
     * Set after the first footer add, so later setAdapter calls skip adding it again.
     */
    private boolean footerAdded = false;

    /**
     * Supplies the footer view and receives the empty views passed to setEmptyView.
     */
    final PullToRefreshPinnedHeaderListView pullToRefreshView;

    public InnerPinnedListView(PullToRefreshPinnedHeaderListView pullToRefreshView, Context context,
            AttributeSet attrs) {
        super(context, attrs);
        this.pullToRefreshView = pullToRefreshView;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            super.dispatchDraw(canvas);
        } catch (java.lang.IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;
        // If the super call throws, result stays false and the event is reported as not handled.
        try {
            result = super.dispatchTouchEvent(ev);
        } catch (java.lang.IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // don't add footerView multiple times.
        if (pullToRefreshView.footerView != null && !footerAdded) {
            addFooterView(pullToRefreshView.footerView, null, false);
            footerAdded = true;
        }

        super.setAdapter(adapter);
    }

    @Override
    public void setEmptyView(View emptyView) {
        // The owner decides where the empty view goes; it can reach the list's own setEmptyView
        // through setEmptyViewInternal.
        pullToRefreshView.setEmptyView(emptyView);
    }

    @Override
    public void setEmptyViewInternal(View emptyView) {
        super.setEmptyView(emptyView);
    }
}
