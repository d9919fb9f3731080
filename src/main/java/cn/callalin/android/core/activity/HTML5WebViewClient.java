package cn.callalin.android.core.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.callalin.android.core.call.PhoneCallManager;
import cn.callalin.android.core.utils.FormInjector;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;

class HTML5WebViewClient extends WebViewClient {
    HTML5WebViewClient(HTML5WebView webView) {
        this.webView = webView;
    }

    final HTML5WebView webView;

    /**
     * 页面加载完成
     */
    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        Logger.info("info", "finish: " + url);
        // While the error flag is set, the first non-file page to finish clears it and wipes the
        // history, so back navigation cannot return to error.htm. For example: error.htm finishes
        // and the flag is true; a tap reloads; an http page finishes and the flag becomes false
        // with history cleared.
        if (this.webView.bottomReceiveError) {
            if (!url.contains("file:///")) {
                this.webView.bottomReceiveError = false;
                webView.clearHistory();
            } else {
                this.webView.bottomReceiveError = true;
            }
        } else if (url.contains("file:///")) {
            this.webView.bottomReceiveError = true;
        }
        if (!this.webView.offLine || this.webView.showProgress) {
            // A progressDelay of 0 hides the bar at once. Any other value hides it that many
            // milliseconds later through HideProgressRunnable.
            if (this.webView.progressDelay == 0) {
                this.webView.progress.setVisibility(View.GONE);
            } else {
                this.webView.handler.postDelayed(new HideProgressRunnable(this), this.webView.progressDelay);
            }
        }
        // The bottom buttons are refreshed with false when a load finishes and with true when it
        // starts.
        this.webView.refreshBottomBtn(false);

        FormInjector.inject(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        // 同步更新shareId参数
        this.webView.updateShareIdFromUrl(url);
        // Uses the same condition as onPageFinished, so the bar is shown only in cases where it is
        // later hidden.
        if (!this.webView.offLine || this.webView.showProgress)
            this.webView.progress.setVisibility(View.VISIBLE);
        this.webView.refreshBottomBtn(true);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        webView.loadUrl("file:///android_asset/core/error_page/error.htm");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Defaults to true, so the WebView skips loading for callalin, tel and other-scheme URLs.
        // Only http and file URLs fall back to the parent.
        boolean hasDone = true;
        // 初始化横竖屏状态
        Uri uri = Uri.parse(url);
        // Every navigation updates the orientation state from the URL before it is routed.
        this.webView.initOrientation(uri);
        if (uri.getScheme().equals("callalin")) {
            // 操作协议
            String js = this.webView.handleCallalinUri(uri);
            // The handler's script runs in this WebView only when it is not empty and the activity
            // is not finishing.
            if (StringUtils.isNotEmpty(js) && !this.webView.isFinishing()) {
                String scriptUrl = "javascript:" + js;
                webView.loadUrl(scriptUrl);
            }
        } else if (url.startsWith("tel")) {
            // 弹出拨号窗口
            String[] parts = url.split(":");
            // Takes the text after the first colon, so "tel:12345" yields "12345". A URL with no
            // colon yields an empty number and no call.
            String phoneNumber = parts.length > 1 ? parts[1] : "";
            // Numbers that fail StringUtils.isMobileNumber are ignored, and no call is placed.
            if (StringUtils.isNotEmpty(phoneNumber) && StringUtils.isMobileNumber(phoneNumber)) {
                PhoneCallManager.getInstance().callPhone(phoneNumber, "tel");
            }
        } else if (url.startsWith("http") || url.startsWith("file:")) {
            hasDone = super.shouldOverrideUrlLoading(webView, url);
        } else {
            // 尝试 Intent 呼出
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                this.webView.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hasDone;
    }
}
