/*
 * A task posted by ScreenSizeListener.onShrink that runs 100 ms after the layout shrinks.
 */
package cn.callalin.android.core.activity;

import android.util.Log;
import android.view.View;

import cn.callalin.android.core.IdRes;

class SmallerSizeRunnable implements Runnable {
    SmallerSizeRunnable(ScreenSizeListener owner) {
        this.owner = owner;
    }

    final ScreenSizeListener owner;

    @Override
    public void run() {
        Log.i("info", "onSizeSmaller---1");
        // Only landscape changes anything: the toolbar, refresh button and top panel are hidden,
        // and the small back button is shown. In portrait the bars stay as they are.
        if (owner.webView.isCurrentOrientationLandscape()) {
            owner.webView.findViewById(IdRes.html_tool_bar).setVisibility(View.GONE);
            owner.webView.findViewById(IdRes.html_refresh_btn).setVisibility(View.GONE);
            owner.webView.findViewById(IdRes.panel_top).setVisibility(View.GONE);
            owner.webView.findViewById(IdRes.html_tool_bar).setVisibility(View.GONE);
            owner.webView.findViewById(IdRes.html_refresh_btn).setVisibility(View.GONE);
            owner.webView.findViewById(IdRes.panel_top).setVisibility(View.GONE);
            owner.webView.showSmallBackBtn();
        }
    }
}
