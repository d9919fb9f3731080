/*
 * A chrome client for popup pages that adds a close command and a title display on top of
 * PopupChromeClient. A JavaScript prompt whose default value parses to the path "/close" finishes
 * webView, and every other prompt is left to the parent. Page titles are written into
 * webView.titleView when changeTitle is set or no fixed title is present.
 */
package cn.callalin.android.core.activity;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.callalin.android.core.message_popup.MessageWebParams;
import cn.callalin.android.core.message_popup.PopupChromeClient;
import cn.callalin.android.core.utils.StringUtils;

class ClosePromptChromeClient extends PopupChromeClient {
    ClosePromptChromeClient(HTML5WebView webView, MessageWebParams webParams, Dialog mDialog, ProgressBar progress, boolean[] firstReceivedTitleInWebPopup, View shadow) {
        super(webParams, mDialog, progress, firstReceivedTitleInWebPopup, shadow);
        this.webView = webView;
    }

    final HTML5WebView webView;

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        boolean hasDone;
        Uri uri = Uri.parse(defaultValue);
        if ("/close".equals(uri.getPath())) {
            result.confirm("");
            webView.finish();
            hasDone = true;
        } else {
            hasDone = super.onJsPrompt(view, url, message, defaultValue, result);
        }
        return hasDone;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (webView.changeTitle || StringUtils.isEmpty(webView.titleContent)) {
            // Titles longer than five characters keep their first five characters plus "...", so
            // "Welcome home" shows as "Welco...".
            if (title.length() > 5)
                webView.titleView.setText(title.subSequence(0, 5) + "...");
            else
                webView.titleView.setText(title);
        }
    }
}
