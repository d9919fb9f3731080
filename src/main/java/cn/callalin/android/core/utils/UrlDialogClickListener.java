/*
 * Dialog button handler. A callalin URL is wrapped in a new WebPageState with the web view, back
 * flag and type, then passed to JsBridge.handle. An http URL loads in the web view, and any other
 * or empty URL opens nothing. The click is reported with the tag in every case.
 */
package cn.callalin.android.core.utils;

import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.WebView;

final class UrlDialogClickListener implements DialogInterface.OnClickListener {
    final String url;
    final WebView webView;
    final boolean flag;
    final int type;
    final String tag;

    UrlDialogClickListener(String url, WebView webView, boolean flag, int type, String tag) {
        this.url = url;
        this.webView = webView;
        this.flag = flag;
        this.type = type;
        this.tag = tag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (StringUtils.isNotEmpty(url) && url.startsWith("callalin")) {
            WebPageState pageState = new WebPageState();
            pageState.uri = Uri.parse(url);
            pageState.contentView = webView;
            pageState.showBack = flag;
            // The type argument is carried in launchCount.
            pageState.launchCount = type;
            JsBridge.handle(pageState);
        } else if (StringUtils.isNotEmpty(url) && url.startsWith("http")) {
            webView.loadUrl(url);
        }
        JsBridge.reportClick(webView, tag);
    }
}
