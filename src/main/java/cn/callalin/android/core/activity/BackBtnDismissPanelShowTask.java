/*
 * Runnable that, through the ScreenSizeListener's webView, hides the small back button and makes
 * the panel_top view visible again.
 */
package cn.callalin.android.core.activity;

import android.view.View;

import cn.callalin.android.core.IdRes;

class BackBtnDismissPanelShowTask implements Runnable {
    final ScreenSizeListener host;

    BackBtnDismissPanelShowTask(ScreenSizeListener host) {
        this.host = host;
    }


    @Override
    public void run() {
        host.webView.dismissSmallBackBtn();
        host.webView.findViewById(IdRes.panel_top).setVisibility(View.VISIBLE);
    }
}
