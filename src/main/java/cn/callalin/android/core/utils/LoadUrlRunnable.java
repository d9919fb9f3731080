/*
 * Posted task that loads the stored URL into the stored web view when it runs, so callers can
 * defer the load.
 */
package cn.callalin.android.core.utils;

import android.webkit.WebView;

final class LoadUrlRunnable implements Runnable {
    final WebView webView;
    final String url;

    LoadUrlRunnable(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        webView.loadUrl(url);
    }
}
