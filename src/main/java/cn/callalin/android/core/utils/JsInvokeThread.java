/*
 * A thread whose only work is to post a UrlCheckRunnable for its URI to adUtils.handler, so that
 * handleUri runs on the handler's thread.
 */
package cn.callalin.android.core.utils;

import android.net.Uri;

class JsInvokeThread extends Thread {
    final AdWebChromeClient parent;
    final Uri uri;

    JsInvokeThread(AdWebChromeClient parent, Uri uri) {
        this.parent = parent;
        this.uri = uri;
    }

    public void run() {
        this.parent.adUtils.handler.post(new UrlCheckRunnable(this));
    }
}
