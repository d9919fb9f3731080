package cn.callalin.android.core.utils;

import android.webkit.WebView;

import cn.callalin.android.core.config.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Scripts that the server asks to run on the pages whose address matches a rule, and the hosts whose
 * links may stay inside a web view; both are refreshed from the server at start.
 */
public class FormInjector {
    static final String RULES_URL = "http://api.example/api/open/webview/inject-rules.htm";

    private static volatile JSONArray rules = new JSONArray();
    private static volatile List<String> whitelist = new ArrayList<String>();

    public static void refreshFromServer() {
        AppConfig.execute(new Runnable() {
            public void run() {
                try {
                    JSONObject json = new JSONObject(HttpUtils.fetchTextPlain(RULES_URL));
                    JSONObject data = json.optJSONObject("data");
                    if (json.optBoolean("success") && data != null) {
                        JSONArray hosts = data.optJSONArray("whitelist");
                        List<String> list = new ArrayList<String>();
                        for (int i = 0; hosts != null && i < hosts.length(); i++) {
                            list.add(hosts.optString(i));
                        }
                        whitelist = list;
                        rules = data.optJSONArray("rules") != null ? data.optJSONArray("rules") : new JSONArray();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs each rule's script whose url is part of, or matches, the page's address.
     */
    public static void inject(WebView webView, String url) {
        if (webView == null || StringUtils.isEmpty(url)) {
            return;
        }
        JSONArray current = rules;
        for (int i = 0; i < current.length(); i++) {
            JSONObject rule = current.optJSONObject(i);
            if (rule == null) {
                continue;
            }
            String ruleUrl = rule.optString("url");
            String script = rule.optString("script");
            if (StringUtils.isNotEmpty(ruleUrl) && (url.contains(ruleUrl) || url.matches(ruleUrl))
                    && script.startsWith("javascript")) {
                webView.loadUrl(script);
            }
        }
    }

    public static List<String> getWhitelist() {
        return whitelist;
    }
}
