/*
 * Runs webView.handleCallalinUri on its own thread, then posts the returned script through
 * webView.handler, where EvalJsRunnable loads it into the view that raised the prompt.
 */
package cn.callalin.android.core.activity;

import android.net.Uri;
import android.webkit.WebView;

class CallalinUriThread extends Thread {
    CallalinUriThread(HTML5ChromeClient chrome, Uri uri, WebView view) {
        this.chrome = chrome;
        this.uri = uri;
        this.view = view;
    }

    final HTML5ChromeClient chrome;
    final Uri uri;
    final WebView view;

    @Override
    public void run() {
        final String js = chrome.webView.handleCallalinUri(uri);
        chrome.webView.handler.post(new EvalJsRunnable(this, js));
    }
}
