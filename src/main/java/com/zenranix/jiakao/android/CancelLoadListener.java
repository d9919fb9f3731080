/*
 * When the loading dialog is cancelled, stops the MyWebView page load. The null check covers a
 * dialog cancelled before the WebView exists.
 */
package com.zenranix.jiakao.android;

import android.content.DialogInterface;

class CancelLoadListener implements DialogInterface.OnCancelListener{
    final MyWebView myWebView;

    CancelLoadListener(MyWebView myWebView) {
        this.myWebView = myWebView;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.myWebView.webView != null) {
            this.myWebView.webView.stopLoading();
        }
    }
}
