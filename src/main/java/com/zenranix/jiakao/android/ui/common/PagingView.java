package com.zenranix.jiakao.android.ui.common;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children side by side, one page wide each, and pages between them by a horizontal swipe.
 */
public class PagingView extends ViewGroup {
    private final boolean horizontal;
    private int currentPage;
    private PagingListener pagingListener;
    private float downX;

    public PagingView(Context context, boolean horizontal) {
        super(context);
        this.horizontal = horizontal;
    }

    public void setPagingListener(PagingListener listener) {
        this.pagingListener = listener;
    }

    public void setCurrentPage(int page) {
        currentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        scrollTo(horizontal ? currentPage * getWidth() : 0, horizontal ? 0 : currentPage * getHeight());
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        int h = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (horizontal) {
                child.layout(i * w, 0, (i + 1) * w, h);
            } else {
                child.layout(0, i * h, w, (i + 1) * h);
            }
        }
        setCurrentPage(currentPage);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = horizontal ? event.getX() : event.getY();
                if (pagingListener != null) {
                    pagingListener.onScrollStart();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float delta = (horizontal ? event.getX() : event.getY()) - downX;
                int old = currentPage;
                int size = horizontal ? getWidth() : getHeight();
                if (Math.abs(delta) > size / 4f) {
                    setCurrentPage(currentPage + (delta < 0 ? 1 : -1));
                }
                if (pagingListener != null) {
                    if (old != currentPage) {
                        pagingListener.onPageChanged(old, currentPage);
                    }
                    pagingListener.onScrollStop();
                }
                return true;
            default:
                return true;
        }
    }
}
