/*
 * Web chrome client for popup pages that answers JavaScript alert and confirm calls itself. It
 * passes the dialog, progress bar, shown flag and view on to PopupChromeClient and keeps the
 * MessageCenter3 reference.
 */
package cn.callalin.android.core.message_popup;

import android.app.Dialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ProgressBar;

class AlertWebChromeClient extends PopupChromeClient {
    final MessageCenter3 center;

    AlertWebChromeClient(MessageCenter3 messageCenter3, MessageWebParams messageWebParams, Dialog dialog, ProgressBar pb, boolean[] webViewShown, View view) {

        super(messageWebParams, dialog, pb, webViewShown, view);
        this.center = messageCenter3;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // No dialog is shown, and confirming ends the call, so a page's confirm() always receives
        // true.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        result.confirm();
        return true;
    }
}
