/*
 * Bridges page script to native code through prompt(). The prompt message names the kind of call
 * and the default value carries a URI. "invoke" hands the URI to a SubjectJsInvokeThread and
 * answers at once with an empty string. "execute" is dispatched on the spot by scheme and path,
 * and its answer becomes the prompt's return value. Storage quota requests are granted at twice
 * the asked size.
 */
package com.zenranix.jiakao.android;

import android.net.Uri;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import cn.callalin.android.core.utils.JsBridge;
import cn.callalin.android.core.utils.WebPageState;

import com.xue.xi.jkbt.R;

import java.util.HashMap;

class SubjectWebChromeClient extends WebChromeClient {
    /**
     * Passed to JsBridge's applet check and install calls, and kept across prompts for as long as
     * this client lives.
     */
    HashMap<String, Integer> callbackIds = new HashMap<String, Integer>();
    final SubjectActivity activity;
    final WebView webView;

    SubjectWebChromeClient(SubjectActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * WebView 调用 Native 统一入口
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, final String message, String defaultValue, JsPromptResult result) {
        final Uri uri = Uri.parse(defaultValue);
        if ("invoke".equals(message)) {
            new SubjectJsInvokeThread(this, uri, view)
                    .start();
            // The page gets an empty reply right away, so anything the thread produces has to
            // reach the page another way, such as a JsEvalRunnable.
            result.confirm("");
        } else if ("execute".equals(message)) {
            String evalResult = "";
            // Only the callalin scheme is dispatched. For any other scheme the prompt still
            // answers with an empty string.
            if ("callalin".equals(uri.getScheme())) {
                if ("/applet/check".equals(uri.getPath())) {
                    evalResult = JsBridge.checkApplet(uri, callbackIds);
                } else if ("/applet/install".equals(uri.getPath())) {
                    // install, start, touchCoordinate and /show produce no answer, so evalResult
                    // stays empty for them.
                    JsBridge.installApplet(uri, callbackIds, view);
                } else if ("/applet/start".equals(uri.getPath())) {
                    JsBridge.startApplet(uri);
                } else if ("/applet/touchCoordinate".equals(uri.getPath())) {
                    // touch coordinates are ignored
                } else if ("/show".equals(uri.getPath())) {
                    // Shows the web view this client was built with, which may differ from the
                    // view that raised the prompt.
                    activity.findViewById(R.id.list_image).setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                } else {
                    WebPageState webPageState = new WebPageState();
                    webPageState.contentView = view;
                    webPageState.uri = uri;
                    webPageState.showBack = false;
                    evalResult = JsBridge.handle(webPageState);
                }
            }
            result.confirm(evalResult);
        } else {
            // Other messages go to the default prompt handling, and its return value is passed on.
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        return true;
    }

    @Override
    public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // For example, a need of 5 MB is granted 10 MB.
        quotaUpdater.updateQuota(spaceNeeded * 2);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                        long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        quotaUpdater.updateQuota(estimatedSize * 2);
    }
}
