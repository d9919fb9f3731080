/*
 * Web view client that never navigates inside the web view: http and https links open through
 * StringUtils.openUrl with the activity, and all other URLs are dropped.
 */
package cn.callalin.android.core.message_popup;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.callalin.android.core.utils.StringUtils;

class ExternalLinkWebViewClient extends WebViewClient {
    final Activity activity;
    final MessageCenter3 center;

    ExternalLinkWebViewClient(MessageCenter3 messageCenter3, Activity activity) {

        super();
        this.center = messageCenter3;
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url.startsWith("http")) {
            StringUtils.openUrl(this.activity, url);
        }
        // Returning true cancels every load in this web view, whatever the scheme.
        return true;
    }
}
