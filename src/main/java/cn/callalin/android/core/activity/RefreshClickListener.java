/*
 * A click listener that asks HTML5WebView to reload its content through refreshWebView on each
 * click.
 */
package cn.callalin.android.core.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    RefreshClickListener(HTML5WebView webView) {
        this.webView = webView;
    }

    final HTML5WebView webView;

    @Override
    public void onClick(View v) {
        webView.refreshWebView();
    }
}
