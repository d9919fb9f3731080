/*
 * Runnable that, through the ScreenSizeListener's webView, hides the small back button and makes
 * the view with id html_refresh_btn visible.
 */
package cn.callalin.android.core.activity;

import android.view.View;

import cn.callalin.android.core.IdRes;

class RefreshBtnShowTask implements Runnable {
    final ScreenSizeListener host;

    RefreshBtnShowTask(ScreenSizeListener host) {
        this.host = host;
    }


    @Override
    public void run() {
        host.webView.dismissSmallBackBtn();
        host.webView.findViewById(IdRes.html_refresh_btn).setVisibility(View.VISIBLE);
    }
}
