package cn.callalin.android.core.utils;

import android.net.Uri;
import android.webkit.WebView;

class UrlHandlerThread extends Thread {

    final AdChromeClient host;
    final Uri uri;
    final WebView webView;

    UrlHandlerThread(AdChromeClient host, Uri uri, WebView webView) {
        this.host = host;
        this.uri = uri;
        this.webView = webView;
    }

    public void run() {
        if ("callalin".equals(uri.getScheme())) {
            final String[] html = {""};
            if ("/show".equals(uri.getPath())) {
                webView.setTag(true);
                host.showWebView(uri);
                html[0] = uri.getQueryParameter("callback");
                html[0] = host.appendContext(html[0]);
            } else if ("/setbounds".equals(uri.getPath())) {
                host.setLayoutBounds(uri);
                html[0] = uri.getQueryParameter("callback");
                html[0] = host.appendContext(html[0]);
            } else {
                WebPageState webPageState = new WebPageState();
                webPageState.contentView = webView;
                webPageState.uri = uri;
                webPageState.showBack = true;
                JsBridge.handle(webPageState);
            }

            host.handler.post(new ScriptRunner(this, html));
        }
    }
}
