/*
 * WebView client for the DownloadKeHuo page. It sends every link to an outside opener and records
 * load errors in loadFailed. When a page finishes, it shows either the page or the owner's error
 * view, always hiding the loading text.
 */
package com.zenranix.jiakao.android;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

import cn.callalin.android.core.utils.Logger;

class DownloadWebViewClient extends WebViewClient {

  final DownloadKeHuo owner;
  /**
   * Set by onReceivedError or by a not-found page title, and read in onPageFinished to choose
   * which view to show.
   */
  private volatile boolean loadFailed;

  DownloadWebViewClient(DownloadKeHuo owner) {
    this.owner = owner;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Returning true stops the WebView from navigating itself; the URL goes to
    // JiaKaoMiscUtils.openUrl instead.
    JiaKaoMiscUtils.openUrl(owner, url);
    return true;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    loadFailed = true;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    Logger.info("DebugTag", "onPageFinished,url=" + url);
    try {
      // If getTitle gives null, the contains call throws; the catch logs it and the page is judged
      // only by loadFailed.
      String title = view.getTitle();
      // A title holding the not-found text marks the load as failed even when no error callback
      // arrived.
      if (title.contains("无法找到该页")) {
        loadFailed = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (!loadFailed) {
      view.setVisibility(View.VISIBLE);
      owner.downloadingText.setVisibility(View.INVISIBLE);
      owner.downloadingError.setVisibility(View.INVISIBLE);
    } else {
      view.setVisibility(View.INVISIBLE);
      owner.downloadingText.setVisibility(View.INVISIBLE);
      owner.downloadingError.setVisibility(View.VISIBLE);
    }
  }
}
