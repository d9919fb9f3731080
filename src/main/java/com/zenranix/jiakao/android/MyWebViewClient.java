/*
 * WebView client for MyWebView that tracks load errors and feeds the page title and flags back to
 * the activity. An error sets errorOccurred, which this class never resets, so later pages no
 * longer update the title. An error also sets videoReady, which arms tap-to-reload, and
 * finishOnBack. Every navigation loads in the same WebView.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;

import com.xue.xi.jkbt.R;

class MyWebViewClient extends WebViewClient{
    private volatile boolean errorOccurred;
    final MyWebView myWebView;

    MyWebViewClient(MyWebView myWebView) {
        this.myWebView = myWebView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.info("DevUser", "onPageFinished,url=" + url);
        // videoReady is cleared only when the network is available, so the reload tap stays active
        // while offline.
        if (StringUtils.isNetworkAvailable()) {
            this.myWebView.videoReady = false;
        }
        if (!this.errorOccurred) {
            String title = view.getTitle();
            if (this.myWebView.showTitle) {
                this.myWebView.handler.post(new SetTitleRunnable(this, title));
            }
        }
        this.myWebView.findViewById(R.id.share_panel).setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        this.errorOccurred = true;
        this.myWebView.videoReady = true;
        view.loadUrl("file:///android_asset/data/error_page/error.htm");
        this.myWebView.finishOnBack = true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
