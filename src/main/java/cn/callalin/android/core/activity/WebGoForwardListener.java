/*
 * Forward-button listener that calls goForward on bottomWeb when it is VISIBLE, and on upWeb
 * whenever bottomWeb is INVISIBLE or GONE.
 */
package cn.callalin.android.core.activity;

import android.view.View;
import android.webkit.WebView;

class WebGoForwardListener implements View.OnClickListener {
    final HTML5WebView activity;

    WebGoForwardListener(HTML5WebView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebView webView;
        if (activity.bottomWeb.getVisibility() == View.VISIBLE) {
            webView = activity.bottomWeb;
        } else {
            webView = activity.upWeb;
        }
        webView.goForward();
    }
}
