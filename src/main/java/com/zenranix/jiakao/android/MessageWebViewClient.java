/*
 * Drives MessageActivity's WebView through the flags receiveError, loadZipDetail and
 * needLoadDetail. Page start shows the progress bar and sets loadZipDetail for detail URLs. Page
 * finish hides the bar, clears history when leaving the error or detail page, refreshes the bottom
 * bar, loads the message detail once if asked, and injects forms. Load errors swap in the bundled
 * error page unless a detail page is loading, and custom schemes go to the JS bridge, the phone
 * dialer or other apps.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.callalin.android.core.call.PhoneCallManager;
import cn.callalin.android.core.utils.FormInjector;
import cn.callalin.android.core.utils.JsBridge;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.core.utils.WebPageState;

class MessageWebViewClient extends WebViewClient{
    final MessageActivity activity;
    final View bottomBar;
    final WebView webView;

    MessageWebViewClient(MessageActivity activity, View bottomBar, WebView webView) {
        this.activity = activity;
        this.bottomBar = bottomBar;
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.progressBar.setVisibility(View.GONE);
        // Reaching a non-asset page after an error clears history, so Back cannot return to the
        // error page. Any asset page sets receiveError, which also arms the tap-to-reload
        // listener.
        if (this.activity.receiveError && !url.contains("file:///android_asset")) {
            this.activity.receiveError = false;
            view.clearHistory();
        } else if (url.contains("file:///android_asset")) {
            this.activity.receiveError = true;
        }
        // Leaving a detail URL clears history the same way and resets the flag that the back
        // button reads.
        if (this.activity.loadZipDetail && !url.contains("detail")) {
            this.activity.loadZipDetail = false;
            view.clearHistory();
        }
        this.activity.refreshBottomBtn(this.bottomBar, view, false);
        // needLoadDetail is cleared before loading, so the detail page opens only once, after the
        // first finished page, and only with a non-blank messageId.
        if (this.activity.needLoadDetail && StringUtils.isNotBlank(this.activity.messageId)) {
            this.activity.needLoadDetail = false;
            this.webView.loadUrl("http://applet.example/product/msgbox.example/system-content.html#" + this.activity.messageId);
        }
        FormInjector.inject(this.webView, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.activity.progressBar.setVisibility(View.VISIBLE);
        this.activity.refreshBottomBtn(this.bottomBar, view, true);
        if (url.contains("detail")) {
            this.activity.loadZipDetail = true;
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (!this.activity.loadZipDetail) {
            view.loadUrl("file:///android_asset/data/error_page/error.htm");
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returns true, claiming the URL, for callalin, tel and other non-http schemes. http and
        // https fall through to the default handling.
        boolean handled = true;
        if (url.startsWith("callalin")) {
            WebPageState state = new WebPageState();
            state.contentView = view;
            state.uri = Uri.parse(url);
            state.host = "message_share_key_";
            state.title = "message_share_";
            state.showBack = false;
            JsBridge.handle(state);
        } else if (url.startsWith("tel")) {
            String[] parts = url.split(":");
            // For tel:123 the split gives 123. A bare tel yields an empty number, which the blank
            // check then skips.
            String phoneNum = parts.length > 1 ? parts[1] : "";
            if (StringUtils.isNotBlank(phoneNum) && StringUtils.isMobileNumber(phoneNum)) {
                PhoneCallManager.getInstance().callPhone(phoneNum, "tel");
            }
        } else if (!url.startsWith("http")) {
            try {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            handled = super.shouldOverrideUrlLoading(this.webView, url);
        }
        return handled;
    }
}
