/*
 * Chrome client that turns JavaScript prompt calls into a bridge between page scripts and native
 * code, grows web storage quotas on demand and mirrors load progress on a progress bar. A prompt
 * with the message "invoke" is handled on a JsBridgeRequestThread and answered at once with an
 * empty string. A prompt with "execute" is handled on the calling thread and answered with the
 * bridge result. Both paths share appletCache and dispatch the same callalin paths.
 */
package com.zenranix.jiakao.android.controller;

import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.callalin.android.core.utils.JsBridge;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.core.utils.WebPageState;

import java.util.HashMap;

class JsPromptChromeClient extends WebChromeClient {

    final MainController controller;
    final String source;
    final ProgressBar progressBar;
    /**
     * Applet cache handed to JsBridge both by the synchronous path here and by each
     * JsBridgeRequestThread this client starts.
     */
    HashMap<String, Integer> appletCache = new HashMap<String, Integer>();

    JsPromptChromeClient(MainController controller, String source, ProgressBar progressBar) {
        this.controller = controller;
        this.source = source;
        this.progressBar = progressBar;
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                        long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Grants twice the estimated size; for example, 5 MB estimated gives a 10 MB quota.
        quotaUpdater.updateQuota(estimatedSize * 2);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // The bridge URI comes from the prompt's default value; the message only selects
        // synchronous or asynchronous handling.
        Uri uri = Uri.parse(defaultValue);
        if ("invoke".equals(message)) {
            new JsBridgeRequestThread(this, uri, view).start();
            // Confirmed right away with an empty string; the real result reaches the page later
            // through JsEvaluateRunnable.
            result.confirm("");
        } else if ("execute".equals(message)) {
            String bridgeResult = "";
            // A URI without the callalin scheme still confirms the prompt, with an empty string.
            if ("callalin".equals(uri.getScheme())) {

                if ("/applet/check".equals(uri.getPath())) {
                    bridgeResult = JsBridge.checkApplet(uri, appletCache);
                } else if ("/applet/install".equals(uri.getPath())) {
                    JsBridge.installApplet(uri, appletCache, view);
                } else if ("/applet/start".equals(uri.getPath())) {
                    JsBridge.startApplet(uri);
                } else if ("/applet/touchCoordinate".equals(uri.getPath())) {
                    controller.slideEnabled = StringUtils.parseBoolean(uri.getQueryParameter("move"), true);
                } else {
                    WebPageState state = new WebPageState();
                    state.uri = uri;
                    state.launchCount = 0;
                    state.contentView = view;
                    state.referer = source;
                    state.showBack = true;
                    state.tag = "new_questions_first_login";
                    bridgeResult = JsBridge.handle(state);
                }

            }
            result.confirm(bridgeResult);
        } else {
            // Unknown messages fall back to the default prompt behaviour and return that method's
            // result instead of true.
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        return true;
    }


    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota,
                                         WebStorage.QuotaUpdater quotaUpdater) {
        // Same doubling rule as the database quota: 2 MB required gives a 4 MB quota.
        quotaUpdater.updateQuota(requiredStorage * 2);
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The progress bar may be null, in which case progress updates are ignored.
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
        }
    }
}
