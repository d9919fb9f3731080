/*
 * Back-button listener that calls goBack on the web view in use: bottomWeb when it is VISIBLE,
 * otherwise upWeb.
 */
package cn.callalin.android.core.activity;

import android.view.View;
import android.webkit.WebView;

class WebGoBackListener implements View.OnClickListener {
    final HTML5WebView activity;

    WebGoBackListener(HTML5WebView activity) {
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
        webView.goBack();

    }
}
