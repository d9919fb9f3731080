/*
 * Runnable that only makes the webView's panel_top view visible; unlike the other panel tasks, it
 * leaves the small back button untouched.
 */
package cn.callalin.android.core.activity;

import android.view.View;

import cn.callalin.android.core.IdRes;

class ShowPanelTopTask implements Runnable {
    final ScreenSizeListener host;

    ShowPanelTopTask(ScreenSizeListener host) {
        this.host = host;
    }


    @Override
    public void run() {
        host.webView.findViewById(IdRes.panel_top).setVisibility(View.VISIBLE);
    }
}
