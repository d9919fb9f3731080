/*
 * Chrome client for the ad WebView that copies load progress into adUtils.progressBar, grants
 * storage quota requests, and turns JavaScript prompt() calls into URI commands for
 * adUtils.handleUri. A prompt whose message is "invoke" is handed to a JsInvokeThread, which posts
 * the work to adUtils.handler. Any other prompt is handled at once on the calling thread.
 */
package cn.callalin.android.core.utils;

import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

class AdWebChromeClient extends WebChromeClient {
    final AdUtils adUtils;

    AdWebChromeClient(AdUtils adUtils) {
        this.adUtils = adUtils;
    }

    public void onProgressChanged(WebView view, int newProgress) {
        this.adUtils.progressBar.setProgress(newProgress);
    }

    public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Grants twice the space asked for; for example, 5 MB needed yields a 10 MB quota.
        quotaUpdater.updateQuota(2 * spaceNeeded);
    }

    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        quotaUpdater.updateQuota(2 * estimatedDatabaseSize);
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // The prompt's default value carries the command URI, and it is parsed before the message
        // is checked, so both branches use it.
        Uri uri = Uri.parse(defaultValue);
        if ("invoke".equals(message)) {
            new JsInvokeThread(this, uri).start();
            result.confirm("");
        } else {
            String location = this.adUtils.handleUri(uri);
            if (StringUtils.isNotEmpty(location) && this.adUtils.webView != null) {
            }
            result.confirm("");
        }
        // Returning true marks the prompt as handled, so WebView shows no dialog of its own;
        // confirm("") makes the page's prompt() call return an empty string.
        return true;
    }
}
