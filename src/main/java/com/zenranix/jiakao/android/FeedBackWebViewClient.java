package com.zenranix.jiakao.android;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * On a load error, shows the local error page and marks the feedback page as failed, so a tap
 * reloads it.
 */
class FeedBackWebViewClient extends WebViewClient {
    final FeedBack feedBack;

    FeedBackWebViewClient(FeedBack feedBack) {
        this.feedBack = feedBack;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        view.loadUrl("file:///android_asset/data/error_page/error.htm");
        feedBack.hasError = true;
    }
}
