/*
 * Runnable that, through the ScreenSizeListener's webView, shows the small back button and sets
 * panel_top to GONE, so the panel takes no layout space.
 */
package cn.callalin.android.core.activity;

import android.view.View;

import cn.callalin.android.core.IdRes;

class BackBtnShowPanelHideTask implements Runnable {
    final ScreenSizeListener host;

    BackBtnShowPanelHideTask(ScreenSizeListener host) {
        this.host = host;
    }


    @Override
    public void run() {
        host.webView.showSmallBackBtn();
        host.webView.findViewById(IdRes.panel_top).setVisibility(View.GONE);
    }
}
