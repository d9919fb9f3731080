package cn.callalin.android.core.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.core.IdRes;
import cn.callalin.android.core.LayoutRes;
import cn.callalin.android.core.StyleRes;
import cn.callalin.android.core.config.AppConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Native side of the pages' callalin:// requests that the web views themselves do not handle: the
 * applets a page installs and starts, phone calls, page opening, and the requests that the app's own
 * matchers and callbacks take.
 */
public class JsBridge {
    static final String APPLET_PREFS = "callalin_applets";

    private static final List<UrlMatcher> matchers = new ArrayList<UrlMatcher>();
    private static final List<JsonCallback> callbacks = new ArrayList<JsonCallback>();

    public static void registerUrlMatcher(UrlMatcher matcher) {
        matchers.add(matcher);
    }

    public static void registerJsonCallback(JsonCallback callback) {
        callbacks.add(callback);
    }

    /**
     * Handles one request of a page and returns the script to run in it, or "" when there is none.
     */
    public static String handle(WebPageState state) {
        Uri uri = state.uri;
        for (UrlMatcher matcher : matchers) {
            if (matcher.matches(uri.toString())) {
                return "";
            }
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        String callback = uri.getQueryParameter("callback");
        if ("/open".equals(path)) {
            String url = uri.getQueryParameter("url");
            if (StringUtils.isNotEmpty(url)) {
                StringUtils.openWebView(AppConfig.currentActivity, url, uri.getQueryParameter("title"));
            }
        } else if ("/call".equals(path)) {
            List<String> names = uri.getQueryParameters("name");
            List<String> phones = uri.getQueryParameters("phone");
            AppConfig.post(new ListDelegateRunnable(uri.getQueryParameter("title"), state.tag, names, phones));
        } else if ("/toast".equals(path)) {
            StringUtils.showToast(uri.getQueryParameter("message"));
        } else if ("/show".equals(path)) {
            AppConfig.post(new HideViewRunnable(state, StringUtils.parseLong(uri.getQueryParameter("timeout"), 0)));
        } else {
            JSONObject params = new JSONObject();
            JSONObject result = new JSONObject();
            try {
                for (String name : uri.getQueryParameterNames()) {
                    params.put(name, uri.getQueryParameter(name));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (JsonCallback jsonCallback : callbacks) {
                jsonCallback.onResult(uri.getHost(), params, result);
            }
            return StringUtils.isNotEmpty(callback) ? callback.replace("$context", wrap(result)) : "";
        }
        return "";
    }

    /**
     * Shows the page's content view and hides its loading view.
     */
    public static void showContent(WebPageState state) {
        state.contentView.setVisibility(View.VISIBLE);
        if (state.loadingView != null) {
            AppConfig.post(new HideLoadingRunnable(state));
        }
    }

    public static void reportClick(WebView webView, String tag) {
        if (StringUtils.isNotEmpty(tag)) {
            StatHelper.trackEvent(webView.getContext(), tag, "click");
        }
    }

    /**
     * A dialog with one button for each number; a tap calls it and reports the call under the tag.
     */
    public static void showCallDialog(String title, String tag, List names, List phones) {
        Activity activity = AppConfig.currentActivity;
        if (activity == null || activity.isFinishing() || phones == null || phones.isEmpty()) {
            StringUtils.showToast("当前电话为空！");
            return;
        }
        Dialog dialog = new Dialog(activity, StyleRes.dialog);
        View view = View.inflate(activity, LayoutRes.call_phone_dialog, null);
        dialog.setContentView(view);
        if (StringUtils.isNotEmpty(title)) {
            ((TextView) view.findViewById(IdRes.title)).setText(title);
        }
        LinearLayout main = (LinearLayout) view.findViewById(IdRes.call_phone_main);
        for (int i = 0; i < phones.size(); i++) {
            String name = names != null && i < names.size() ? String.valueOf(names.get(i)) : "";
            String phone = String.valueOf(phones.get(i));
            View child = View.inflate(activity, LayoutRes.green_button, null);
            ((TextView) child.findViewById(IdRes.daijia_dialog_driver)).setText(name);
            ((TextView) child.findViewById(IdRes.daijia_dialog_tv)).setText(phone);
            child.setOnClickListener(new DialogConfirmClickListener(new Pair<String, String>(name, phone), tag, dialog));
            main.addView(child);
        }
        Button cancel = new Button(activity);
        cancel.setText("取消");
        cancel.setOnClickListener(new DialogDismissClickListener(dialog));
        main.addView(cancel);
        dialog.show();
    }

    /**
     * Opens a page in the app's web screen, with the statistics id and name it is counted under.
     */
    public static void callBatch(String title, String url, boolean showBack, String statsId, String statsName,
                                 String referer, WebView webView, int launchCount) {
        Context context = webView != null ? webView.getContext() : AppConfig.currentActivity;
        if (StringUtils.isNotEmpty(statsId)) {
            StringUtils.openWebViewWithStats(context, url, statsId, statsName);
        } else {
            StringUtils.openWebView(context, url, title);
        }
    }

    /**
     * Runs a script that another page's request addressed to this web view.
     */
    public static void dispatchWeb(String host, String path, String value, WebView webView) {
        if (webView != null && StringUtils.isNotEmpty(value)) {
            webView.loadUrl("javascript:" + value);
        }
    }

    /**
     * Answers whether the applet named in the request is installed and at which version.
     */
    public static String checkApplet(Uri uri, Map<String, Integer> pendingCodes) {
        String name = uri.getQueryParameter("name");
        int version = StringUtils.getIntPref(APPLET_PREFS, name, -1);
        JSONObject result = new JSONObject();
        try {
            result.put("installed", version >= 0);
            result.put("version", version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String callback = uri.getQueryParameter("callback");
        return StringUtils.isNotEmpty(callback) ? callback.replace("$context", wrap(result)) : result.toString();
    }

    /**
     * Records the applet named in the request as installed at the version it gives.
     */
    public static void installApplet(Uri uri, Map<String, Integer> pendingCodes, WebView webView) {
        String name = uri.getQueryParameter("name");
        if (StringUtils.isEmpty(name)) {
            return;
        }
        int version = StringUtils.parseInt(uri.getQueryParameter("version"), 0);
        StringUtils.putIntPref(APPLET_PREFS, name, version);
        if (pendingCodes != null) {
            pendingCodes.put(name, version);
        }
    }

    /**
     * Opens an installed applet's page.
     */
    public static void startApplet(Uri uri) {
        String name = uri.getQueryParameter("name");
        String url = uri.getQueryParameter("url");
        if (StringUtils.getIntPref(APPLET_PREFS, name, -1) >= 0 && StringUtils.isNotEmpty(url)) {
            StringUtils.openWebViewPlain(AppConfig.currentActivity, url);
        }
    }

    private static String wrap(JSONObject value) {
        JSONObject context = new JSONObject();
        try {
            context.put("value", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return context.toString();
    }
}
