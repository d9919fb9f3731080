/*
 * Page-lifecycle client for WebActivity. It shows the progress bar while a page loads and swaps in
 * a bundled error page when loading fails. activity.loaded records whether a local file page is
 * shown, and history is cleared when leaving it; every start and finish refreshes the toolbar
 * buttons.
 */
package com.zenranix.jiakao.android;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

class WebPageClient extends WebViewClient {

  final WebActivity activity;
  final ProgressBar progressBar;

  WebPageClient(WebActivity activity, ProgressBar progressBar) {
    this.activity = activity;
    this.progressBar = progressBar;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    progressBar.setVisibility(View.GONE);
    // Moving from a local page to a remote one clears history, so Back cannot return to the local
    // page.
    if (activity.loaded && !url.contains("file:///")) {
      activity.loaded = false;
      view.clearHistory();
    } else if (url.contains("file:///")) {
      activity.loaded = true;
    }
    // updateButtons gets true while a page is loading and false once it has finished.
    activity.updateButtons(view, false);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    progressBar.setVisibility(View.VISIBLE);
    activity.updateButtons(view, true);
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    // Replaces the failed page with the bundled asset error page, which sets loaded when it
    // finishes.
    view.loadUrl("file:///android_asset/activity/new_error_page/error.htm");
  }
}
