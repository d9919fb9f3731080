/*
 * Web view client for one tab page. It shows the progress bar while a page loads, swaps in a
 * bundled error page when loading fails, and sends non-web links to native handlers. It also
 * maintains the controller's adLoadedFlags entry for its tab, which WebViewTouchListener reads to
 * decide whether a tap should reload the tab's URL.
 */
package com.zenranix.jiakao.android.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.callalin.android.core.utils.FormInjector;
import cn.callalin.android.core.utils.JsBridge;
import cn.callalin.android.core.utils.WebPageState;
import cn.callalin.android.core.call.PhoneCallManager;

import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

class ProgressWebViewClient extends WebViewClient {

    final MainController controller;
    final ProgressBar progressBar;
    /**
     * Index into controller.adLoadedFlags; index 0 leaves the flags untouched.
     */
    final int tabIndex;
    /**
     * Page URL passed as the referer for callalin links.
     */
    final String url;

    ProgressWebViewClient(MainController controller, ProgressBar progressBar, int tabIndex, String url) {
        this.controller = controller;
        this.progressBar = progressBar;
        this.tabIndex = tabIndex;
        this.url = url;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (tabIndex > 0 && controller.adLoadedFlags[tabIndex] && !url.contains("file:///")) {
            controller.adLoadedFlags[tabIndex] = false;
            view.clearHistory();
        } else if (tabIndex > 0 && url.contains("file:///")) {
            controller.adLoadedFlags[tabIndex] = true;
        }
        // Form injection runs for every finished page, including the error page.
        FormInjector.inject(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        view.loadUrl("file:///android_asset/data/error_page/error.htm");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // True tells the WebView not to load the URL itself; only the http branch defers to the
        // default behaviour.
        boolean result = true;
        Log.i("info", "should: " + url);
        Uri uri = Uri.parse(url);
        if (url.startsWith("callalin")) {
            WebPageState state = new WebPageState();
            state.uri = uri;
            state.launchCount = 0;
            state.contentView = view;
            state.referer = this.url;
            state.showBack = true;
            state.tag = "new_questions_first_login";
            JsBridge.handle(state);
        } else if (url.startsWith("tel")) {
            // For "tel:12345" the number is "12345"; a bare "tel" gives an empty string, and no
            // call is made.
            String[] parts = url.split(":");
            String phone = parts.length > 1 ? parts[1] : "";
            if (JiaKaoMiscUtils.isNotBlank(phone) && JiaKaoMiscUtils.isPhoneNumber(phone)) {
                PhoneCallManager.getInstance().callPhone(phone, "tel");
            }
        } else if (!url.startsWith("http")) {
            // Other schemes open through an ACTION_VIEW intent, and any exception is only printed,
            // so the page stays where it is.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                controller.startActivitySafely(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            result = super.shouldOverrideUrlLoading(view, url);
        }
        return result;
    }
}
