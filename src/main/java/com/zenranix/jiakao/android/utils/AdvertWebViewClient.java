/*
 * Web client for the WebView built by AdvertDialogRunnable; after each finished page load it
 * passes the host's activity and advertType, the dialog and the view to
 * JiaKaoMiscUtils.showLetterDialog.
 */
package com.zenranix.jiakao.android.utils;

import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdvertWebViewClient extends WebViewClient {
    final AdvertDialogRunnable host;
    final Dialog dialog;

    AdvertWebViewClient(AdvertDialogRunnable host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        JiaKaoMiscUtils.showLetterDialog(this.host.activity, this.dialog, view, this.host.advertType);
    }
}
