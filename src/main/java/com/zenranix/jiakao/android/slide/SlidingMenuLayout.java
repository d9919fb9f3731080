package com.zenranix.jiakao.android.slide;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The main screen's frame: a left menu under the content, which slides right to show the menu
 * (by toggle or a horizontal swipe), with a mask view between them that dims as the menu opens.
 */
public class SlidingMenuLayout extends FrameLayout {
    private static final float MENU_WIDTH_RATIO = 0.8f;

    private View menuView;
    private FrameLayout contentView;
    private View backgroundView;
    private OnSlidingListener listener;
    private boolean disableSlide;
    private float fraction;
    private float downX;
    private float downFraction;
    private boolean dragging;

    public SlidingMenuLayout(Context context) {
        super(context);
    }

    public void setOnSlidingListener(OnSlidingListener listener) {
        this.listener = listener;
    }

    public void setMenuView(View menuView) {
        this.menuView = menuView;
    }

    public void setContentView(FrameLayout contentView) {
        this.contentView = contentView;
    }

    public void setBackgroundView(View backgroundView) {
        this.backgroundView = backgroundView;
    }

    /** Puts menu, mask and content in place, the menu closed. */
    public void initLayout() {
        removeAllViews();
        if (menuView != null) {
            addView(menuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (backgroundView != null) {
            addView(backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (contentView != null) {
            addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        fraction = 0;
        applyFraction();
    }

    public void setDisableSlide(boolean disableSlide) {
        this.disableSlide = disableSlide;
    }

    public boolean isMenuOpen() {
        return fraction > 0;
    }

    public void closeMenu() {
        setFraction(0);
    }

    public void openMenu() {
        setFraction(1);
    }

    public void toggleMenu() {
        setFraction(isMenuOpen() ? 0 : 1);
    }

    /** Lays the views out again for the current position. */
    public void refresh() {
        applyFraction();
        requestLayout();
    }

    private int menuWidth() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return (int) (width * MENU_WIDTH_RATIO);
    }

    private void setFraction(float f) {
        fraction = Math.max(0, Math.min(1, f));
        applyFraction();
        if (listener != null) {
            listener.onSliding(1 - fraction);
        }
    }

    private void applyFraction() {
        if (contentView != null) {
            contentView.setTranslationX(fraction * menuWidth());
        }
        if (menuView != null) {
            menuView.setVisibility(fraction > 0 ? VISIBLE : INVISIBLE);
        }
        if (backgroundView != null) {
            backgroundView.setAlpha(1 - fraction);
            backgroundView.setVisibility(fraction > 0 ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (disableSlide && !isMenuOpen()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downFraction = fraction;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > getResources().getDisplayMetrics().density * 16) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return isMenuOpen() && ev.getX() > fraction * menuWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setFraction(downFraction + (ev.getX() - downX) / menuWidth());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    setFraction(fraction > 0.5f ? 1 : 0);
                } else if (isMenuOpen()) {
                    closeMenu();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
