/*
 * A click listener that ends the HTML5WebView screen by calling finish() on every click.
 */
package cn.callalin.android.core.activity;

import android.view.View;

class ToolbarCloseListener implements View.OnClickListener {
    ToolbarCloseListener(HTML5WebView webView) {
        this.webView = webView;
    }

    final HTML5WebView webView;

    @Override
    public void onClick(View v) {
        webView.finish();
    }
}
