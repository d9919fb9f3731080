/*
 * Hosts a WebView page whose address and header title arrive as intent extras. initWebView appends
 * app info parameters to the address and shows the bottom web view. It then attaches page, chrome
 * and touch handlers that share one progress bar, wires the bottom back, forward, refresh and
 * close buttons, and loads the page. updateButtons, visible within the package, syncs those
 * buttons with the WebView history and loading state. onDestroy releases the WebView after the
 * base teardown.
 */
package com.zenranix.jiakao.android;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.StringUtils;

import com.xue.xi.jkbt.R;

public class WebActivity extends BaseHeaderActivity {

    /**
     * Intent extra keys that initWebView reads for the page address and the header title.
     */
    public static final String INTENT_URL = "url_";
    public static final String INTENT_TITLE = "title_";

    Handler handler;

    boolean loaded;

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.html5_web_view;
    }

    /**
     * Same version string that initWebView passes to AppInfoParams.appendParams.
     */
    public String getVersion(){
        return "4.3";
    }

    @Override
    public String getStatName() {
        return "网页";
    }

    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    protected void onViewLoad(Bundle savedInstanceState, View self) {
        super.onViewLoad(savedInstanceState, self);
        initWebView();
    }

    private void initWebView() {
        handler = new Handler();
        String title = getIntent().getStringExtra(INTENT_TITLE);
        TextView topTitleView = (TextView) findViewById(R.id.top_title);
        topTitleView.setText(title);

        String url = getIntent().getStringExtra(INTENT_URL);

        // The address with the appended app parameters is what gets loaded, and it is also what
        // the touch listener and bindButtons receive.
        StringBuilder builder = new StringBuilder(url);
        AppInfoParams.appendParams(builder, "4.3", null, false, null);

        FrameLayout layoutWebMain = (FrameLayout) findViewById(R.id.web_main);

        // Removes the frame's second child before the bottom web view is looked up and made
        // visible.
        layoutWebMain.removeViewAt(1);

        webView = (WebView) findViewById(R.id.web_view_bottom);
        webView.setVisibility(View.VISIBLE);


        StringUtils.setupWebView(webView, true);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.webview_progress);
        // The JavaScript bridge named mcwebcore exposes this activity to page scripts only from
        // API 17 upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(this, "mcwebcore");
        }
        WebViewClient client = new WebPageClient(this, progressBar);

        webView.setWebViewClient(client);
        webView.setOnTouchListener(new WebTouchListener(this, builder));
        webView.setWebChromeClient(new WebJsChromeClient(this, progressBar));
        bindButtons(webView, builder.toString());
        webView.loadUrl(builder.toString());
        findViewById(R.id.top_back).setOnClickListener(new WebFinishClickListener(this));
    }

    private void bindButtons(WebView webView, String loadingUrl) {
        findViewById(R.id.btn_refresh).setOnClickListener(new WebRefreshClickListener(this, webView));
        findViewById(R.id.btn_right).setOnClickListener(new WebForwardClickListener(this, webView));
        findViewById(R.id.btn_left).setOnClickListener(new WebBackClickListener(this, webView));
        findViewById(R.id.btn_close).setOnClickListener(new WebCloseClickListener(this));
    }

    /**
     * The back and forward buttons get their active background and become clickable only when the
     * WebView history allows that move.
     */
    void updateButtons(WebView view, boolean loading) {
        Button leftButton = (Button) findViewById(R.id.btn_left);
        if (view.canGoBack()) {
            leftButton.setBackgroundResource(R.drawable.web_bottom_btn_bg_left_1);
            leftButton.setClickable(true);
        } else {
            leftButton.setBackgroundResource(R.drawable.web_bottom_btn_bg_left);
            leftButton.setClickable(false);
        }
        final Button rightButton = (Button) findViewById(R.id.btn_right);
        if (view.canGoForward()) {
            rightButton.setBackgroundResource(R.drawable.web_bottom_btn_bg_right_1);
            rightButton.setClickable(true);
        } else {
            rightButton.setBackgroundResource(R.drawable.web_bottom_btn_bg_right);
            rightButton.setClickable(false);
        }
        final Button refreshBtn = (Button) findViewById(R.id.btn_refresh);
        // While a page loads, the refresh button shows a stop background and carries Boolean.TRUE
        // as its tag; otherwise it shows refresh and carries Boolean.FALSE.
        if (loading) {
            refreshBtn.setBackgroundResource(R.drawable.web_bottom_btn_bg_stop);
            refreshBtn.setTag(Boolean.TRUE);
        } else {
            refreshBtn.setBackgroundResource(R.drawable.web_bottom_btn_bg_refresh);
            refreshBtn.setTag(Boolean.FALSE);
        }
    }
}
