/*
 * Click handler that loads a URL fixed at construction into the message screen's WebView. It does
 * this on every click, whatever the current page or error state.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.webkit.WebView;

class LoadUrlClickListener implements View.OnClickListener{
    final MessageActivity activity;
    final WebView webView;
    final String url;

    LoadUrlClickListener(MessageActivity activity, WebView webView, final String url) {
        this.activity = activity;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        webView.loadUrl(url);
    }
}
