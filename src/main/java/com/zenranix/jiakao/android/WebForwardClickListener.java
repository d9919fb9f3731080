/*
 * Forward button of WebActivity that moves the WebView one step forward in its history, doing
 * nothing when there is no later entry.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.webkit.WebView;

class WebForwardClickListener implements View.OnClickListener {

  final WebActivity activity;
  final WebView webView;

  WebForwardClickListener(WebActivity activity, WebView webView) {
    this.activity = activity;
    this.webView = webView;
  }

  @Override
  public void onClick(View v) {
    webView.goForward();
  }
}
