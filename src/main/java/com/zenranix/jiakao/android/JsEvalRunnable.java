/*
 * Evaluates the script held in result[0] in the invoking thread's web view through a javascript:
 * URL.
 */
package com.zenranix.jiakao.android;

import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

class JsEvalRunnable implements Runnable {
    final SubjectJsInvokeThread thread;
    final String[] result;

    JsEvalRunnable(SubjectJsInvokeThread thread, String[] result) {
        this.thread = thread;
        this.result = result;
    }

    @Override
    public void run() {
        // Skips blank scripts, and does nothing while the activity is finishing, so no script is
        // loaded into a web view being torn down.
        if (JiaKaoMiscUtils.isNotBlank(result[0]) && !thread.client.activity.isFinishing()) {
            thread.webView.loadUrl("javascript:" + result[0]);
        }
    }
}
