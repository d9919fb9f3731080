/*
 * A chrome client for HTML5WebView pages that bridges JavaScript prompts to callalin URI handling,
 * doubles storage quotas on demand, drives the progress bar and shows shortened page titles. A
 * page calls prompt with "invoke" or "execute" as the message and a callalin URI as the default
 * value. The "invoke" call runs asynchronously through CallalinUriThread. The "execute" call runs
 * inline and returns the handler's result to the page.
 */
package cn.callalin.android.core.activity;

import android.net.Uri;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;

class HTML5ChromeClient extends WebChromeClient {
    HTML5ChromeClient(HTML5WebView webView) {
        this.webView = webView;
    }

    final HTML5WebView webView;

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                        long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Grants twice the estimated size, so a 5 MB estimate raises the quota to 10 MB.
        quotaUpdater.updateQuota(estimatedSize * 2);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        Uri uri = Uri.parse(defaultValue);
        if ("invoke".equals(message)) {
            // The handler runs on a new thread and its script is evaluated later, so the prompt is
            // confirmed at once with an empty string.
            Thread thread = new CallalinUriThread(this, uri, view);
            thread.start();
            result.confirm("");
        } else if ("execute".equals(message)) {
            // Runs on the calling thread, and the string returned here becomes the return value of
            // prompt() in the page.
            String res = webView.handleCallalinUri(uri);
            result.confirm(res);
        } else {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        // Returning true marks the prompt as handled, so no default prompt dialog is shown.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Logger.info("info", "newProgress: " + newProgress);
        // Progress is applied only while the bar is visible; HTML5WebViewClient shows and hides
        // the bar around page loads.
        if (webView.progress.getVisibility() == View.VISIBLE) {
            webView.progress.setProgress(newProgress);
        }
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        // Uses the same doubling as for databases, based on the required storage.
        quotaUpdater.updateQuota(requiredStorage * 2);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (webView.changeTitle || StringUtils.isEmpty(webView.titleContent)) {
            // Long titles keep their first five characters plus "...", so "Welcome home" becomes
            // "Welco...".
            if (title.length() > 5)
                webView.titleView.setText(title.subSequence(0, 5) + "...");
            else
                webView.titleView.setText(title);
        }
        super.onReceivedTitle(view, title);
    }
}
