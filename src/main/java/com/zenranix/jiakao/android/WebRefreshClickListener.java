/*
 * One button that either stops or reloads the page, depending on the btn_refresh view's tag, which
 * says whether a load is in progress.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.webkit.WebView;

import com.xue.xi.jkbt.R;

class WebRefreshClickListener implements View.OnClickListener {

  final WebActivity activity;
  final WebView webView;

  WebRefreshClickListener(WebActivity activity, WebView webView) {
    this.activity = activity;
    this.webView = webView;
  }

  @Override
  public void onClick(View v) {
    Boolean isLoading = (Boolean) activity.findViewById(R.id.btn_refresh).getTag();
    // A missing tag counts as not loading, so the click reloads.
    if (isLoading != null && isLoading) {
      webView.stopLoading();
    } else {
      webView.reload();
    }
  }
}
