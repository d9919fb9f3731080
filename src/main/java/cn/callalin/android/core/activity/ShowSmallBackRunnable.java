/*
 * A landscape step posted by ScreenSizeListener when the toolbar is enabled. It puts the small
 * back button in place of the HTML toolbar.
 */
package cn.callalin.android.core.activity;

import android.view.View;

import cn.callalin.android.core.IdRes;

class ShowSmallBackRunnable implements Runnable {
    ShowSmallBackRunnable(ScreenSizeListener owner) {
        this.owner = owner;
    }

    final ScreenSizeListener owner;

    @Override
    public void run() {
        owner.webView.showSmallBackBtn();
        owner.webView.findViewById(IdRes.html_tool_bar).setVisibility(View.GONE);
    }
}
