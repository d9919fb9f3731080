/*
 * Turns JavaScript prompt() calls into a bridge. The prompt's default value is parsed as a Uri and
 * routed to JsBridge, either later through InvokeTask or at once with the answer returned to the
 * page.
 */
package cn.callalin.android.busybox.lib.view;

import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.JsBridge;
import cn.callalin.android.core.utils.WebPageState;

class MCWebChromeClient extends WebChromeClient {
    final MCWebView webView;

    MCWebChromeClient(MCWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Each time a page exceeds its database quota, the new quota is twice the estimated size;
        // 5MB estimated grants 10MB.
        quotaUpdater.updateQuota(estimatedSize * 2);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        Uri uri = Uri.parse(defaultValue);
        // For invoke the page gets an empty answer right away and the work goes through
        // AppConfig.execute. Any other message is handled in place, and its return value becomes
        // the prompt's answer.
        if ("invoke".equals(message)) {
            AppConfig.execute(new InvokeTask(this, uri));
            result.confirm("");
        } else {
            WebPageState webPageState = new WebPageState();
            webPageState.contentView = webView;
            webPageState.uri = uri;
            webPageState.flag = true;
            webPageState.name = "baibaoxiang";
            webPageState.tag = "adid-" + webView.adId;
            String returnValue = JsBridge.handle(webPageState);
            result.confirm(returnValue);
        }
        // Returning true tells the WebView the prompt was handled, so no dialog appears.
        return true;
    }
}
