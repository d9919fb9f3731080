/*
 * Runnable that runs a bridge result as JavaScript in the requesting thread's WebView by loading
 * it as a javascript: URL, and does nothing when the result is blank.
 */
package com.zenranix.jiakao.android.controller;

import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

class JsEvaluateRunnable implements Runnable {

    final JsBridgeRequestThread owner;
    final String[] results;

    JsEvaluateRunnable(JsBridgeRequestThread owner, String[] results) {
        this.owner = owner;
        this.results = results;
    }

    @Override
    public void run() {
        if (JiaKaoMiscUtils.isNotBlank(results[0])) {
            owner.webView.loadUrl("javascript:" + results[0]);
        }
    }
}
