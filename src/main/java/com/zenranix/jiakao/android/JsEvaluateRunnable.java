/*
 * Runs on the UI thread to feed a JsAppletThread result back into its WebView as a javascript:
 * URL.
 */
package com.zenranix.jiakao.android;

import cn.callalin.android.core.utils.StringUtils;

class JsEvaluateRunnable implements Runnable {

  final JsAppletThread thread;
  final String[] results;


  JsEvaluateRunnable(JsAppletThread thread, String[] results) {
    this.thread = thread;
    this.results = results;
  }

  @Override
  public void run() {
    // Skips blank results and activities already finishing, so a late reply is not loaded into a
    // closing page.
    if (StringUtils.isNotBlank(results[0]) && !thread.chromeClient.activity.isFinishing()) {
      thread.webView.loadUrl("javascript:" + results[0]);
    }
  }
}
