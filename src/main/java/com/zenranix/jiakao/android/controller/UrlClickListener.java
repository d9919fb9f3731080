/*
 * Click listener that logs its fixed URL and loads it into the given WebView, whichever view was
 * clicked.
 */
package com.zenranix.jiakao.android.controller;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;

class UrlClickListener implements View.OnClickListener {

    final MainController controller;
    final String url;
    final WebView webView;

    UrlClickListener(MainController controller, String url, WebView webView) {
        this.controller = controller;
        this.url = url;
        this.webView = webView;
    }

    @Override
    public void onClick(View v) {
        Log.i("info", "url: " + url);
        webView.loadUrl(url);
    }
}
