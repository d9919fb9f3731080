/*
 * Click handler for the message screen's back button. While the activity's loadZipDetail flag is
 * set, it reloads the fixed detail page; otherwise it steps the WebView back one entry in its
 * history.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.webkit.WebView;

class BackClickListener implements View.OnClickListener{
    final MessageActivity activity;
    final WebView webView;
    final String detailUrl;

    BackClickListener(MessageActivity activity, WebView webView, String detailUrl) {
        this.activity = activity;
        this.webView = webView;
        this.detailUrl = detailUrl;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.loadZipDetail) {
            this.webView.loadUrl(this.detailUrl);
        } else {
            this.webView.goBack();
        }
    }
}
