/*
 * Runs a JavaScript bridge request off the UI thread, acting only on URIs with the "callalin"
 * scheme. The path selects applet check, install or start, a "/show" that swaps the list image for
 * the web view on the UI thread, or the general JsBridge handler for anything else. The string
 * result is then posted to the activity's handler inside a JsEvalRunnable.
 */
package com.zenranix.jiakao.android;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import cn.callalin.android.core.utils.JsBridge;
import cn.callalin.android.core.utils.WebPageState;

import com.xue.xi.jkbt.R;

class SubjectJsInvokeThread extends Thread {
    final Uri uri;
    final WebView webView;
    final SubjectWebChromeClient client;

    SubjectJsInvokeThread(SubjectWebChromeClient client, Uri uri, WebView webView) {
        this.client = client;
        this.uri = uri;
        this.webView = webView;
    }

    public void run() {
        if ("callalin".equals(uri.getScheme())) {
            // Held in a one-element array so the reference stays final while the branches fill it;
            // install, start, touchCoordinate and show leave it as an empty string.
            final String[] result = new String[]{""};
            if ("/applet/check".equals(uri.getPath())) {
                result[0] = JsBridge.checkApplet(uri, client.callbackIds);
            } else if ("/applet/install".equals(uri.getPath())) {
                JsBridge.installApplet(uri, client.callbackIds, webView);
            } else if ("/applet/start".equals(uri.getPath())) {
                JsBridge.startApplet(uri);
            } else if ("/applet/touchCoordinate".equals(uri.getPath())) {
                // touch coordinates are ignored
            } else if ("/show".equals(uri.getPath())) {
                client.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        client.activity.findViewById(R.id.list_image).setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                WebPageState webPageState = new WebPageState();
                webPageState.contentView = webView;
                webPageState.uri = uri;
                webPageState.showBack = false;
                result[0] = JsBridge.handle(webPageState);
            }
            ((SubjectActivity)client.activity).handler.post(new JsEvalRunnable(this, result));
        }
    }
}
