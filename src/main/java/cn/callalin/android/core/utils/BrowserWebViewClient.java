package cn.callalin.android.core.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class BrowserWebViewClient extends WebViewClient {
    final Activity activity;

    BrowserWebViewClient(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Log.i("info", "has tag: " + webView.getTag());
        if (url.startsWith("callalin")) {
            WebPageState webPageState = new WebPageState();
            webPageState.contentView = webView;
            webPageState.uri = Uri.parse(url);
            webPageState.showBack = true;
            JsBridge.handle(webPageState);
            return true;
        } else if (url.startsWith("http")) {
            if (!((Boolean) webView.getTag()) || !WebViewHelper.isNotWhitelisted(url, FormInjector.getWhitelist())) {
                return super.shouldOverrideUrlLoading(webView, url);
            }
            StringUtils.openWebView(activity, url, "有奖礼盒");
        }

        return true;
    }
}
