/*
 * Background thread that hands one page URI and its web view to JsBridge with the back button off.
 * The result of handle is discarded, so the page receives nothing from this call.
 */
package com.zenranix.jiakao.android;

import android.net.Uri;
import android.webkit.WebView;

import cn.callalin.android.core.utils.JsBridge;
import cn.callalin.android.core.utils.WebPageState;

class JsInvokeThread extends Thread {

    final FeedBackChromeClient client;
    final WebView view;
    final Uri uri;

    JsInvokeThread(FeedBackChromeClient client, WebView view, Uri uri) {
        this.client = client;
        this.view = view;
        this.uri = uri;
    }

    @Override
    public void run() {
        WebPageState webPageState = new WebPageState();
        webPageState.contentView = view;
        webPageState.uri = uri;
        webPageState.showBack = false;
        JsBridge.handle(webPageState);
    }

}
