/*
 * A delayed task posted from HTML5WebViewClient.onPageFinished that hides the progress bar after
 * progressDelay milliseconds.
 */
package cn.callalin.android.core.activity;

import android.view.View;

class HideProgressRunnable implements Runnable {
    HideProgressRunnable(HTML5WebViewClient owner) {
        this.owner = owner;
    }

    final HTML5WebViewClient owner;

    @Override
    public void run() {
        owner.webView.progress.setVisibility(View.GONE);
    }
}
