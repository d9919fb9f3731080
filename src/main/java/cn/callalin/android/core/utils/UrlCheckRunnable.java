/*
 * Handler task posted by a JsInvokeThread; it passes that thread's URI to adUtils.handleUri, so
 * this is where a JavaScript "invoke" prompt takes effect.
 */
package cn.callalin.android.core.utils;

class UrlCheckRunnable implements Runnable {
    final JsInvokeThread thread;

    UrlCheckRunnable(JsInvokeThread thread) {
        this.thread = thread;
    }

    public void run() {
        String location = this.thread.parent.adUtils.handleUri(this.thread.uri);
        if (StringUtils.isNotEmpty(location) && this.thread.parent.adUtils.webView != null) {
        }
    }
}
