/*
 * Web view client for a message dialog page: after each page load it runs the matching script
 * rules, may show the dialog and then calls FormInjector, and it routes link clicks by scheme.
 * Script rules and the shown flag arrive as one-element arrays shared with the code that built the
 * client, so values placed in them later are seen on the next callback. Bridge links go to
 * JsBridge and tel links to PhoneCallManager. Web links either leave the dialog for an external
 * opener or are left to the default handling.
 */
package cn.callalin.android.core.message_popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.callalin.android.core.call.PhoneCallManager;
import cn.callalin.android.core.utils.FormInjector;
import cn.callalin.android.core.utils.JsBridge;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.core.utils.WebPageState;

import org.json.JSONArray;
import org.json.JSONObject;

class DialogWebViewClient extends WebViewClient {


    final WebView webView;



    final MessageCenter3 center;
    final Dialog dialog;





    /**
     * Holder for the script rule array; when element 0 is null, no rules run.
     */
    final JSONArray[] jarr;

    /**
     * Holder for whether the web view has already been shown; it decides whether http links leave
     * the dialog.
     */
    final boolean[] zarr;

    final String messageId;

    final String title;

    final Activity activity;

    DialogWebViewClient(MessageCenter3 messageCenter3, JSONArray[] scriptRules, Dialog dialog, WebView webView, String messageId, String title, boolean[] webViewShown, Activity activity) {

        super();
        this.center = messageCenter3;
        this.jarr = scriptRules;
        this.dialog = dialog;
        this.webView = webView;

        this.messageId = messageId;
        this.title = title;
        this.zarr = webViewShown;
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        Log.i("info", "s:-----" + url);
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        Log.i("info", "f:-----" + url);
        super.onPageFinished(webView, url);
        try {
            if (this.jarr[0] != null) {
                for (int i = 0; i < this.jarr[0].length(); i++) {
                    JSONObject rule = this.jarr[0].optJSONObject(i);
                    if (rule != null) {
                        String ruleUrl = rule.optString("url");
                        String script = rule.optString("script");
                        String onload = rule.optString("onload");
                        // optString gives "" for a missing url, and every URL contains "", so a
                        // rule without a url matches every page. An invalid regular expression
                        // makes matches() throw, and because the catch sits outside the loop, the
                        // remaining rules are skipped.
                        if (url.contains(ruleUrl) || url.matches(ruleUrl)) {
                            // Only javascript: scripts are loaded; any other script value is
                            // ignored.
                            if (script.startsWith("javascript")) {
                                webView.loadUrl(script);
                            }
                            // A matching rule with onload "show" opens the dialog, so the dialog
                            // appears only after such a page has loaded.
                            if ("show".equals(onload)) {
                                Log.i("info", "after show url: " + url + "---loadurl: " + ruleUrl + "----" + onload);
                                this.dialog.show();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when rule handling threw, and uses the stored web view rather than the one
        // passed to the callback.
        FormInjector.inject(this.webView, this.messageId);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Starting from true cancels the navigation unless the http branch hands it to the default
        // handling.
        boolean result = true;
        Log.i("info", "should:-----" + url + "title--" + this.title + "-isWebviewShowed--" + this.zarr[0]);
        if (url.startsWith("callalin")) {
            WebPageState webPageState = new WebPageState();
            webPageState.uri = Uri.parse(url);
            webPageState.contentView = webView;
            webPageState.showBack = false;
            // The bridge host is the message id after PopupCache.stripFragment.
            webPageState.host = PopupCache.stripFragment(this.messageId);
            webPageState.title = "message_share";
            JsBridge.handle(webPageState);
        } else if (url.startsWith("tel")) {
            // For "tel:12345" parts[1] is "12345"; a call is placed only when that part is
            // non-empty and passes isMobileNumber.
            String[] parts = url.split(":");
            String phone = parts.length > 1 ? parts[1] : "";
            if (StringUtils.isNotEmpty(phone) && StringUtils.isMobileNumber(phone)) {
                PhoneCallManager instance = PhoneCallManager.getInstance();
                instance.callPhone(phone, "tel");
            }
        } else if (url.startsWith("http")) {
            // Once the page is visible, a web link closes the dialog and opens through
            // StringUtils.openUrl. Before that, the default handling decides, which lets the web
            // view load the link itself.
            if (this.zarr[0]) {
                this.dialog.dismiss();
                StringUtils.openUrl(this.activity, url);
            } else {
                // Passes the stored web view rather than the callback's, and its answer replaces
                // the initial true.
                result = super.shouldOverrideUrlLoading(this.webView, url);
            }
        }
        return result;
    }
}
