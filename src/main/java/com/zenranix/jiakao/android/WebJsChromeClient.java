/*
 * Chrome client for WebActivity's WebView. Page script calls prompt with "invoke" or "execute" as
 * the message and a callalin URI as the default value. "invoke" is handled asynchronously on
 * JsAppletThread and answered later through injected JavaScript, while "execute" is handled inline
 * and answered as the prompt's return value. The client also doubles storage quotas on request and
 * copies load progress into the progress bar.
 */
package com.zenranix.jiakao.android;

import android.net.Uri;
import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.callalin.android.core.utils.JsBridge;
import cn.callalin.android.core.utils.WebPageState;

import java.util.HashMap;

class WebJsChromeClient extends WebChromeClient {

  final WebActivity activity;
  final ProgressBar progressBar;
  /**
   * Applet state passed to every JsBridge applet call, both inline here and from JsAppletThread.
   */
  HashMap<String, Integer> appletCache = new HashMap<String, Integer>();

  WebJsChromeClient(WebActivity activity, ProgressBar progressBar) {
    this.activity = activity;
    this.progressBar = progressBar;
  }

  @Override
  public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
                                      long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
    // Grants twice the estimated size; an estimate of 5 MB yields a 10 MB quota.
    quotaUpdater.updateQuota(estimatedSize * 2);
  }

  @Override
  public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                            JsPromptResult result) {
    // defaultValue carries the bridge URI, while message picks the mode.
    Uri uri = Uri.parse(defaultValue);
    if ("invoke".equals(message)) {
      new JsAppletThread(this, uri, view).start();
      // Confirms at once with an empty string so the calling script is released; the real answer
      // comes later through JsEvaluateRunnable.
      result.confirm("");
    } else if ("execute".equals(message)) {
      String jsResult = "";
      // Non-callalin URIs leave jsResult empty, so the prompt returns an empty string.
      if ("callalin".equals(uri.getScheme())) {
        if ("/applet/check".equals(uri.getPath())) {
          jsResult = JsBridge.checkApplet(uri, appletCache);
        } else if ("/applet/install".equals(uri.getPath())) {
          JsBridge.installApplet(uri, appletCache, view);
        } else if ("/applet/start".equals(uri.getPath())) {
          JsBridge.startApplet(uri);
        } else if ("/applet/touchCoordinate".equals(uri.getPath())) {
          // touch coordinate requests are ignored
        } else {
          WebPageState state = new WebPageState();
          state.contentView = view;
          state.uri = uri;
          state.showBack = false;
          jsResult = JsBridge.handle(state);
        }
      }
      // The prompt returns jsResult to the calling script; the install, start and touchCoordinate
      // paths return an empty string.
      result.confirm(jsResult);
    } else {
      // Any other prompt message falls back to the default prompt handling.
      return super.onJsPrompt(view, url, message, defaultValue, result);
    }
    return true;
  }

  @Override
  public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
    // Same doubling rule as the database quota, based on spaceNeeded.
    quotaUpdater.updateQuota(spaceNeeded * 2);
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    Log.i("info", "newProgress: " + newProgress + "---" + progressBar.getMax() + "---" + progressBar.getProgress());
    // newProgress runs from 0 to 100 and is copied as is, with no scaling to the bar's maximum.
    progressBar.setProgress(newProgress);
  }
}
