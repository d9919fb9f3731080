package cn.callalin.android.jiaxiao.activity;

import android.view.View;

import cn.callalin.android.jiaxiao.view.OnSizeChangedListener;

/**
 * Keeps the auth page's button bar in reach: once the bar inside the page scrolls above the top of
 * the scroll view, the copy pinned at the top is shown, and hidden again when it comes back.
 */
class ScrollSizeListener implements OnSizeChangedListener {
    final AuthActivity activity;
    final int[] location;

    ScrollSizeListener(AuthActivity activity, int[] location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public void onSizeGrew() {
    }

    @Override
    public void onScrolled(View view, int l, int t, int oldl, int oldt) {
        activity.bannerLayout.getLocationOnScreen(location);
        int bannerTop = location[1];
        view.getLocationOnScreen(location);
        activity.secondBannerLayout.setVisibility(bannerTop < location[1] ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSizeShrank() {
    }

    @Override
    public void onSizeChanged(View view, int width, int height, int oldWidth, int oldHeight) {
    }
}
