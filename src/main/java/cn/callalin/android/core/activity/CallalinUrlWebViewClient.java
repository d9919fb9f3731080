/*
 * Intercepts navigation so that callalin-scheme URLs go to webView.handleCallalinUri instead of
 * being loaded, and leaves every other URL to the default WebViewClient decision.
 */
package cn.callalin.android.core.activity;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CallalinUrlWebViewClient extends WebViewClient {
    CallalinUrlWebViewClient(HTML5WebView webView) {
        this.webView = webView;
    }

    final HTML5WebView webView;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean hasDone;
        Uri uri = Uri.parse(url);
        if (uri.getScheme().equals("callalin")) {
            webView.handleCallalinUri(uri);
            // Returning true stops the WebView from loading the URL itself. The script string that
            // handleCallalinUri returns is ignored here.
            hasDone = true;
        } else {
            hasDone = super.shouldOverrideUrlLoading(view, url);
        }
        return hasDone;
    }

}
