/*
 * Web view client that runs, after each page load, every javascript: script from the shared rule
 * array whose url matches the page, then schedules PageFinishedRunnable ten seconds later. The
 * rule array is a one-element holder, so rules placed in it after construction apply to later
 * loads.
 */
package cn.callalin.android.core.message_popup;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.callalin.android.core.config.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

class ScriptInjectWebViewClient extends WebViewClient {
    final JSONArray[] scriptRules;
    final WebView webView;
    final MessageCenter3 center;

    ScriptInjectWebViewClient(MessageCenter3 messageCenter3, JSONArray[] scriptRules, WebView webView) {

        super();
        this.center = messageCenter3;
        this.scriptRules = scriptRules;
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        return super.shouldOverrideKeyEvent(webView, keyEvent);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        Log.i("info", "url：" + url);
        try {
            if (this.scriptRules[0] != null) {
                for (int i = 0; i < this.scriptRules[0].length(); i++) {
                    JSONObject rule = this.scriptRules[0].optJSONObject(i);
                    if (rule != null) {
                        String ruleUrl = rule.optString("url");
                        String script = rule.optString("script");
                        rule.optString("onload");
                        // Matches by substring or by regular expression. A rule with no url
                        // matches every page, and an invalid pattern throws, which skips the
                        // remaining rules.
                        if (url.contains(ruleUrl) || url.matches(ruleUrl)) {
                            if (script.startsWith("javascript")) {
                                webView.loadUrl(script);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted after every page finish, even when rule handling threw, so several loads queue
        // several runnables.
        AppConfig.postDelayed(new PageFinishedRunnable(this), 10000L);
        super.onPageFinished(webView, url);
    }
}
