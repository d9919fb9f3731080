/*
 * Web view client for the AdUtils page. It shows the progress bar and updates the navigation
 * buttons when a page starts, and hides the bar when the page finishes. It hides the whole web
 * view on a load error and hands callalin scheme links back to the owner.
 */
package cn.callalin.android.core.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdWebViewClient extends WebViewClient {
    final AdUtils owner;

    AdWebViewClient(AdUtils owner) {
        this.owner = owner;

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        owner.progressBar.setVisibility(View.GONE);
        owner.updateNavButtons(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        owner.progressBar.setVisibility(View.VISIBLE);
        owner.updateNavButtons(true);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Hides the web view instead of showing an error page; this client never makes it visible
        // again.
        view.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("info", "should: " + url);
        // Starts as true, so the WebView loads nothing itself for any non-http URL, including
        // callalin links after they are handled.
        boolean result = true;
        if (url.startsWith("http")) {
            result = super.shouldOverrideUrlLoading(view, url);
        } else if (url.startsWith("callalin")) {
            owner.handleUri(Uri.parse(url));
        }
        return result;
    }
}
