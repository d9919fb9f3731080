/*
 * Click handler that reloads the feedback page's load URL into its web view.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class FeedBackReloadListener implements View.OnClickListener {
    final FeedBack feedBack;

    FeedBackReloadListener(FeedBack feedBack) {
        this.feedBack = feedBack;
    }

    @Override
    public void onClick(View v) {
        feedBack.webView.loadUrl(feedBack.loadUrl.toString());
    }
}
