/*
 * Builds a dialog and a WebView for the given activity, then starts loading the URL; it does not
 * show the dialog itself. AdvertWebViewClient receives this runnable and the dialog. When the page
 * finishes, it hands the activity, dialog, view and advertType to
 * JiaKaoMiscUtils.showLetterDialog.
 */
package com.zenranix.jiakao.android.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.webkit.WebView;

import cn.callalin.android.core.message_popup.PopupCache;
import cn.callalin.android.core.utils.StringUtils;

import com.xue.xi.jkbt.R;

final class AdvertDialogRunnable implements Runnable {
    final Activity activity;
    final int advertType;
    final String url;

    AdvertDialogRunnable(Activity activity, int advertType, String url) {
        this.activity = activity;
        this.advertType = advertType;
        this.url = url;
    }

    @Override
    public void run() {
        Dialog dialog = new Dialog(this.activity, R.style.dialog);
        WebView webView = new WebView(this.activity);
        StringUtils.setupWebView(webView, true);
        // The JavaScript bridge named mcwebcore, backed by the activity, is added only on API 17
        // and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(this.activity, "mcwebcore");
        }
        webView.getSettings().setSupportZoom(false);
        webView.setWebViewClient(new AdvertWebViewClient(this, dialog));
        webView.setWebChromeClient(PopupCache.createChromeClient(this.activity, dialog, null, null, null, null));
        webView.loadUrl(this.url);
    }
}
