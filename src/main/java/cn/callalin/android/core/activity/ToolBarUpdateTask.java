/*
 * Runnable that applies a toolbar update to an HTML5WebView and does nothing once the activity is
 * finishing. When the activity is offline and bottomWeb is GONE, it first calls showBottomWebView.
 * It then sets the toolbar to VISIBLE or GONE from showToolBar.
 */
package cn.callalin.android.core.activity;

import android.view.View;

class ToolBarUpdateTask implements Runnable {
    final HTML5WebView activity;
    final boolean showToolBar;
    final long timeOutMillis;

    ToolBarUpdateTask(HTML5WebView activity, boolean showToolBar, long timeOutMillis) {
        this.activity = activity;
        this.showToolBar = showToolBar;
        this.timeOutMillis = timeOutMillis;
    }


    @Override
    public void run() {
        if (!activity.isFinishing()) {

            if (activity.offLine
                    && activity.bottomWeb.getVisibility() == View.GONE
                    ) {
                activity.showBottomWebView();
            }

            if (!showToolBar) {
                activity.toolBar.setVisibility(View.GONE);
            } else {
                activity.toolBar.setVisibility(View.VISIBLE);
            }
            // A zero or negative timeout leaves timeOut and needLoop unchanged; a positive one is
            // stored and sets needLoop.
            if (timeOutMillis > 0) {
                activity.timeOut = timeOutMillis;
                activity.needLoop = true;
            }
        }
    }
}
