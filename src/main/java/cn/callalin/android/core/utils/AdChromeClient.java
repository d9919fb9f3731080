package cn.callalin.android.core.utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Chrome client of an ad web view that sits hidden in a container of the page: the ad asks through
 * prompt("invoke", "callalin://...") to be shown, to be placed, or for any other bridge request.
 */
public class AdChromeClient extends WebChromeClient {
    final Activity activity;
    final Handler handler;
    final ViewGroup container;
    final WebView webView;

    public AdChromeClient(Activity activity, Handler handler, ViewGroup container, WebView webView) {
        this.activity = activity;
        this.handler = handler;
        this.container = container;
        this.webView = webView;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if ("invoke".equals(message)) {
            new UrlHandlerThread(this, Uri.parse(defaultValue), view).start();
        }
        result.confirm("");
        return true;
    }

    /**
     * Shows the ad; with a timeout parameter it is removed again after that many milliseconds.
     */
    final void showWebView(Uri uri) {
        final long timeout = StringUtils.parseLong(uri.getQueryParameter("timeout"), 0);
        handler.post(new Runnable() {
            public void run() {
                if (activity.isFinishing()) return;
                if (webView.getParent() == null) {
                    container.addView(webView);
                }
                webView.setVisibility(View.VISIBLE);
                if (timeout > 0) {
                    handler.postDelayed(new ViewRemover(AdChromeClient.this), timeout);
                }
            }
        });
    }

    /**
     * Places the ad at x, y with width w and height h, all in dip.
     */
    final void setLayoutBounds(Uri uri) {
        final int x = StringUtils.dipToPx(StringUtils.parseInt(uri.getQueryParameter("x"), 0));
        final int y = StringUtils.dipToPx(StringUtils.parseInt(uri.getQueryParameter("y"), 0));
        final int w = StringUtils.dipToPx(StringUtils.parseInt(uri.getQueryParameter("w"), 0));
        final int h = StringUtils.dipToPx(StringUtils.parseInt(uri.getQueryParameter("h"), 0));
        handler.post(new Runnable() {
            public void run() {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        w > 0 ? w : ViewGroup.LayoutParams.MATCH_PARENT, h > 0 ? h : ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = x;
                params.topMargin = y;
                webView.setLayoutParams(params);
            }
        });
    }

    /**
     * Fills the callback's $context with the ad's place on the screen.
     */
    final String appendContext(String callback) {
        if (StringUtils.isEmpty(callback)) {
            return "";
        }
        return callback.replace("$context", "{\"value\":{\"width\":" + container.getWidth()
                + ",\"height\":" + container.getHeight() + "}}");
    }
}
