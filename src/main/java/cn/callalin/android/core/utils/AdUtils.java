package cn.callalin.android.core.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.callalin.android.core.IdRes;
import cn.callalin.android.core.StyleRes;

/**
 * A full-screen interstitial ad over an activity: a web view with the ad page of a slot, a progress
 * bar and a tool bar. The ad page asks through callalin:// requests to be shown, closed, or to offer
 * a call, a download or a link; the listener hears whether the user took or dropped the ad.
 */
public class AdUtils {
    static final String AD_URL = "http://ads.example/api/open/advert/chaping.htm?adId=";
    /** An ad that has not asked to be shown by then is dropped. */
    static final long LOAD_TIMEOUT = 5000;

    final Activity activity;
    final Handler handler;
    AdListener listener;
    boolean dialogShown;
    WebView webView;
    ProgressBar progressBar;
    View toolBar;
    private FrameLayout overlay;

    public AdUtils(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Ads exist only for the slots the server numbers from 1.
     */
    public boolean isAdLoaded(int adId) {
        return adId > 0;
    }

    public void loadChaPingAd(int adId) {
        overlay = new FrameLayout(activity);
        webView = new WebView(activity);
        StringUtils.setupWebView(webView, true);
        webView.setWebViewClient(new AdWebViewClient(this));
        webView.setWebChromeClient(new AdWebChromeClient(this));
        overlay.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        overlay.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        LinearLayout bar = new LinearLayout(activity);
        bar.addView(button(IdRes.btn_left, "后退", new AdBackClickListener(this)));
        bar.addView(button(IdRes.btn_right, "前进", new AdForwardClickListener(this)));
        bar.addView(button(IdRes.btn_refresh, "刷新", new RefreshClickListener(this)));
        bar.addView(button(IdRes.btn_close, "关闭", new DestroyClickListener(this)));
        toolBar = bar;
        overlay.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        overlay.setVisibility(View.GONE);
        activity.addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(AD_URL + adId);
        handler.postDelayed(new AdTimeoutRunnable(this), LOAD_TIMEOUT);
    }

    private Button button(int id, String text, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(listener);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /**
     * Shows or hides the ad; a shown ad closes itself after delayTime milliseconds when that is above 0.
     */
    public void show(boolean shown, long delayTime) {
        if (overlay == null) {
            return;
        }
        dialogShown = shown;
        overlay.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown && delayTime > 0) {
            handler.postDelayed(new Runnable() {
                public void run() {
                    destoryAdView(true);
                }
            }, delayTime);
        }
    }

    /**
     * Removes the ad; with notify the listener hears that the ad was dropped.
     */
    public void destoryAdView(boolean notify) {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        if (webView != null) {
            webView.destroy();
        }
        overlay = null;
        if (notify && listener != null) {
            listener.onCancel();
        }
    }

    final void updateNavButtons(boolean loading) {
        toolBar.findViewById(IdRes.btn_refresh).setTag(loading);
        toolBar.findViewById(IdRes.btn_left).setEnabled(webView.canGoBack());
        toolBar.findViewById(IdRes.btn_right).setEnabled(webView.canGoForward());
    }

    /**
     * Takes a request of the ad page and returns the address it moved to, if any.
     */
    final String handleUri(Uri uri) {
        String path = uri.getPath() == null ? "" : uri.getPath();
        if ("/show".equals(path)) {
            if (listener != null) {
                listener.onStateChanged(true, StringUtils.parseLong(uri.getQueryParameter("timeout"), 0));
            }
        } else if ("/close".equals(path)) {
            destoryAdView(true);
        } else if ("/alert".equals(path)) {
            handler.post(new AdActionRunnable(this, uri.getQueryParameter("url"), uri.getQueryParameter("message")));
        } else if ("/download".equals(path)) {
            dialogShown = true;
            new AlertDialog.Builder(activity).setTitle(uri.getQueryParameter("title"))
                    .setMessage(uri.getQueryParameter("message"))
                    .setPositiveButton("下载", new DownloadDialogClickListener(this, uri.getQueryParameter("url"),
                            uri.getQueryParameter("downloadUrl"), uri.getQueryParameter("fileName")))
                    .setNegativeButton("取消", new DismissDialogClickListener(this)).show();
        } else if ("/call".equals(path)) {
            showCallDialog(uri.getQueryParameter("name"), uri.getQueryParameter("phone"), uri.getQueryParameter("tag"));
        } else if ("/open".equals(path)) {
            String url = uri.getQueryParameter("url");
            webView.loadUrl(url);
            return url;
        }
        return "";
    }

    final void showAlert(String url, String message) {
        dialogShown = true;
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton("确定", new DialogClickListener(this, url, message))
                .setNegativeButton("取消", new DismissDialogClickListener(this)).show();
    }

    private void showCallDialog(String name, String phone, String tag) {
        dialogShown = true;
        Dialog dialog = new Dialog(activity, StyleRes.dialog);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button call = new Button(activity);
        call.setText(name + " " + phone);
        call.setOnClickListener(new ConfirmClickListener(this, new Pair<String, String>(name, phone), tag, dialog));
        layout.addView(call);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        cancel.setOnClickListener(new CancelClickListener(this, dialog));
        layout.addView(cancel);
        dialog.setContentView(layout);
        dialog.show();
    }
}
