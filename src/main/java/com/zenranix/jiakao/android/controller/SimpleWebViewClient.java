package com.zenranix.jiakao.android.controller;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of the share pages on the subject home pages: pages open in place, and the
 * page is shown once it has loaded.
 */
class SimpleWebViewClient extends WebViewClient {
    final MainController controller;

    SimpleWebViewClient(MainController controller) {
        this.controller = controller;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.setVisibility(android.view.View.VISIBLE);
    }
}
