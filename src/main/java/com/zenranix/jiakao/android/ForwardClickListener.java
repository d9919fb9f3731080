/*
 * Click handler that moves the message screen's WebView one step forward in its history.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.webkit.WebView;

class ForwardClickListener implements View.OnClickListener{
    final MessageActivity activity;
    final WebView webView;

    ForwardClickListener(MessageActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onClick(View v) {
        this.webView.goForward();
    }
}
