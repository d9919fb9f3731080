/*
 * Routes JavaScript prompt calls from the feedback page to JsBridge and parses the prompt's
 * default value as the URI. A message of "invoke" is handled on a background thread and answered
 * at once with null. Any other message is handled inline, and its result is returned to the page.
 */
package com.zenranix.jiakao.android;

import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.callalin.android.core.utils.JsBridge;
import cn.callalin.android.core.utils.WebPageState;

class FeedBackChromeClient extends WebChromeClient {

    final FeedBack feedBack;

    FeedBackChromeClient(FeedBack feedBack) {
        this.feedBack = feedBack;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        Uri url1 = Uri.parse(defaultValue);
        if ("invoke".equals(message)) {
            new JsInvokeThread(this, view, url1).start();
            result.confirm(null);
        } else {
            WebPageState webPageState = new WebPageState();
            webPageState.contentView = view;
            webPageState.uri = url1;
            webPageState.showBack = false;
            String ret = JsBridge.handle(webPageState);
            result.confirm(ret);
        }
        // Returning true tells the WebView the prompt was handled, so no prompt dialog appears.
        return true;
    }
}
