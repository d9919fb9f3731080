/*
 * Hides the web view entirely when a page fails to load, so the failed ad takes no space.
 */
package cn.callalin.android.busybox.lib.view;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MCWebViewClient extends WebViewClient {
    final MCWebView webView;

    MCWebViewClient(MCWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        view.setVisibility(View.GONE);
    }
}
