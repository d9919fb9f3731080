package com.zenranix.jiakao.android;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.StringUtils;

import com.xue.xi.jkbt.R;

/**
 * The feedback web page (the intent's "url" with the app's parameters); the page reaches native
 * code through prompt calls, and after a load error a tap or the refresh button loads it again.
 */
public class FeedBack extends BaseHeaderActivity {

    public static final String INTENT_URL = "url";

    WebView webView;
    StringBuilder loadUrl;
    boolean hasError;

    @Override
    protected int getLayoutId() {
        return R.layout.feed_back_web;
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View rootView) {
        super.onViewLoad(savedInstanceState, rootView);
        setTopTitle("意见反馈");
        loadUrl = new StringBuilder(getIntent().getStringExtra(INTENT_URL));
        AppInfoParams.appendParams(loadUrl, "4.3", null, false, null);

        webView = (WebView) findViewById(R.id.web_view);
        StringUtils.setupWebView(webView, true);
        webView.setWebChromeClient(new FeedBackChromeClient(this));
        webView.setWebViewClient(new FeedBackWebViewClient(this));
        webView.setOnTouchListener(new FeedBackTouchListener(this));
        findViewById(R.id.webview_btn_refresh).setOnClickListener(new FeedBackReloadListener(this));
        webView.loadUrl(loadUrl.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}
