/*
 * Reacts to the layout shrinking or growing by scheduling visibility changes for the toolbar,
 * refresh button, top panel and small back button. The changes are chosen by the showToolBar,
 * showRefreshButton and showTopPanel flags and by the current orientation. All changes except two
 * immediate hides are posted to webView.handler with a 100 ms delay, so they run after this
 * callback returns.
 */
package cn.callalin.android.core.activity;

import android.util.Log;
import android.view.View;

import cn.callalin.android.core.IdRes;
import cn.callalin.android.core.ui.OnSizeChangeListener;

class ScreenSizeListener implements OnSizeChangeListener {
    ScreenSizeListener(HTML5WebView webView) {
        this.webView = webView;
    }

    final HTML5WebView webView;

    @Override
    public void onShrink() {
        Log.i("info", "onSizeSmaller");
        // In landscape the posted task hides the bars and shows the small back button; in portrait
        // it does nothing.
        webView.handler.postDelayed(new SmallerSizeRunnable(this), 100);
    }

    @Override
    public void onGrow() {
        Log.i("info", "onSizeLarger");
        // Landscape puts a small back button in place of the toolbar; portrait removes that button
        // and restores the toolbar.
        if (webView.showToolBar) {
            if (webView.isCurrentOrientationLandscape()) {
                webView.handler.postDelayed(new ShowSmallBackRunnable(this), 100);
            } else {
                webView.handler.postDelayed(new DismissSmallBackRunnable(this), 100);
            }
        }
        // The refresh button is handled here and again below. In landscape the later block hides
        // it at once, before this delayed task runs.
        if (webView.showRefreshButton) {
            if (webView.isCurrentOrientationLandscape()) {
                webView.handler.postDelayed(new ShowSmallBackRefreshRunnable(this), 100);
            } else {
                webView.handler.postDelayed(new RefreshBtnShowTask(this), 100);
            }
        }
        // The top panel also gets a delayed task here and, further below, an immediate hide in
        // landscape.
        if (webView.showTopPanel) {
            if (webView.isCurrentOrientationLandscape()) {
                webView.handler.postDelayed(new BackBtnShowPanelHideTask(this), 100);
            } else {
                webView.handler.postDelayed(new BackBtnDismissPanelShowTask(this), 100);
            }
        }
        if (webView.showRefreshButton) {
            if (webView.isCurrentOrientationLandscape()) {
                webView.findViewById(IdRes.html_refresh_btn).setVisibility(View.GONE);
            } else {
                webView.handler.postDelayed(new ShowRefreshBtnTask(this), 100);
            }
        }
        if (webView.showTopPanel) {
            if (webView.isCurrentOrientationLandscape()) {
                webView.findViewById(IdRes.panel_top).setVisibility(View.GONE);
            } else {
                webView.handler.postDelayed(new ShowPanelTopTask(this), 100);
            }
        }
    }
}
