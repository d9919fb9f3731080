/*
 * Runnable that only makes the webView's html_refresh_btn view visible; unlike RefreshBtnShowTask,
 * it leaves the small back button as it is.
 */
package cn.callalin.android.core.activity;

import android.view.View;

import cn.callalin.android.core.IdRes;

class ShowRefreshBtnTask implements Runnable {
    final ScreenSizeListener host;

    ShowRefreshBtnTask(ScreenSizeListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.webView.findViewById(IdRes.html_refresh_btn).setVisibility(View.VISIBLE);
    }
}
