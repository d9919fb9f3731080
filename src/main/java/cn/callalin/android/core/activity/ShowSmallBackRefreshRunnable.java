/*
 * A landscape step posted by ScreenSizeListener when the refresh button is enabled. It shows the
 * small back button and hides the refresh button.
 */
package cn.callalin.android.core.activity;

import android.view.View;

import cn.callalin.android.core.IdRes;

class ShowSmallBackRefreshRunnable implements Runnable {
    ShowSmallBackRefreshRunnable(ScreenSizeListener owner) {
        this.owner = owner;
    }

    final ScreenSizeListener owner;

    @Override
    public void run() {
        owner.webView.showSmallBackBtn();
        owner.webView.findViewById(IdRes.html_refresh_btn).setVisibility(View.GONE);
    }
}
