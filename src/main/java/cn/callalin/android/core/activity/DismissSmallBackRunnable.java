/*
 * A delayed step posted by ScreenSizeListener in portrait after a size increase. It hides the
 * small back button and shows the HTML toolbar again.
 */
package cn.callalin.android.core.activity;

import android.view.View;

import cn.callalin.android.core.IdRes;

class DismissSmallBackRunnable implements Runnable {
    DismissSmallBackRunnable(ScreenSizeListener owner) {
        this.owner = owner;
    }

    final ScreenSizeListener owner;

    @Override
    public void run() {
        owner.webView.dismissSmallBackBtn();
        owner.webView.findViewById(IdRes.html_tool_bar).setVisibility(View.VISIBLE);
    }
}
