package cn.callalin.android.jiaxiao.controller;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The sign-up offers ("报名优惠") tab of JiaxiaoMainActivity: a web page whose address comes from the
 * remote config, opened inside the tab.
 */
public class BaoMingYouHuiController {
    private final WebView webView;
    private String loadedUrl;

    public BaoMingYouHuiController(Context context) {
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    public View getView() {
        return webView;
    }

    /** Loads the page once; showing the tab again keeps where the user was. */
    public void loadUrl(String url) {
        if (url != null && !url.equals(loadedUrl)) {
            loadedUrl = url;
            webView.loadUrl(url);
        }
    }
}
