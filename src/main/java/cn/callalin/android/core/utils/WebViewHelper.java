package cn.callalin.android.core.utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.callalin.android.core.config.AppConfig;

import java.util.List;

/**
 * Helpers for the app's embedded web views.
 */
public class WebViewHelper {

    /**
     * True when the link's host is not one of the listed hosts or a sub-domain of one.
     */
    public static boolean isNotWhitelisted(String url, List<String> whitelist) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return true;
        }
        for (String allowed : whitelist) {
            if (host.equals(allowed) || host.endsWith("." + allowed)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Puts an ad web view of the given panel type over a screen's frame at (x, y): the page comes
     * from the remote config key "advert_web_" + type; without one the view stays hidden.
     */
    public static void setupWebView(Activity activity, Handler handler, FrameLayout parent, WebView webView, int type, int x, int y) {
        if (activity.isFinishing() || parent == null || webView == null) {
            return;
        }
        Object url = AppConfig.getConfigValue("advert_web_" + type);
        if (webView.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = x;
            params.topMargin = y;
            parent.addView(webView, params);
        }
        if (url == null || String.valueOf(url).length() == 0) {
            webView.setVisibility(View.GONE);
            return;
        }
        StringUtils.setupWebView(webView, true);
        // the ad page asks through prompt("invoke", "callalin://...") to be shown, placed or bridged
        webView.setWebChromeClient(new AdChromeClient(activity, handler, parent, webView));
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(String.valueOf(url));
    }
}
