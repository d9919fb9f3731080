/*
 * Reloads the address built in webView.loadBuilder into whichever page is showing.
 */
package cn.callalin.android.core.activity;

import android.view.View;
import android.webkit.WebView;

class OpenUrlClickListener implements View.OnClickListener {
    OpenUrlClickListener(HTML5WebView webView) {
        this.webView = webView;
    }

    final HTML5WebView webView;

    @Override
    public void onClick(View v) {
        // bottomWeb is used whenever it is visible; otherwise upWeb is used.
        WebView loadWebView = (webView.bottomWeb.getVisibility() == View.VISIBLE) ? webView.bottomWeb : webView.upWeb;
        loadWebView.loadUrl(webView.loadBuilder.toString());
    }
}
