/*
 * A posted task that shows or hides webView.toolBar according to the URI's "enable" query
 * parameter.
 */
package cn.callalin.android.core.activity;

import android.net.Uri;
import android.view.View;

class ToolBarVisibilityRunnable implements Runnable {
    ToolBarVisibilityRunnable(HTML5WebView webView, Uri uri) {
        this.webView = webView;
        this.uri = uri;
    }

    final HTML5WebView webView;
    final Uri uri;

    @Override
    public void run() {
        // parseBoolean accepts "true" in any letter case; a missing parameter or any other value
        // hides the toolbar.
        boolean enable = Boolean.parseBoolean(uri.getQueryParameter("enable"));
        if (enable) {
            webView.toolBar.setVisibility(View.VISIBLE);
        } else {
            webView.toolBar.setVisibility(View.GONE);
        }
    }
}
