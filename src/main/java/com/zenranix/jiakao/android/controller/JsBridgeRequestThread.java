/*
 * Background thread that handles an asynchronous "invoke" bridge request from a web page and hands
 * any JavaScript result back for evaluation. JsPromptChromeClient starts it, and the thread reads
 * that client's applet cache, source and controller. Only URIs with the callalin scheme are
 * handled; any other URI is dropped without a reply.
 */
package com.zenranix.jiakao.android.controller;

import android.net.Uri;
import android.webkit.WebView;

import cn.callalin.android.core.utils.JsBridge;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.core.utils.WebPageState;

class JsBridgeRequestThread extends Thread {

    final JsPromptChromeClient owner;
    final Uri uri;
    final WebView webView;

    JsBridgeRequestThread(JsPromptChromeClient owner, Uri uri, WebView webView) {
        this.owner = owner;
        this.uri = uri;
        this.webView = webView;
    }

    @Override
    public void run() {
        if ("callalin".equals(uri.getScheme())) {
            // A one-element array so the result can be handed to the posted runnable; the install,
            // start and touchCoordinate branches leave it empty, so nothing is evaluated for them.
            final String[] bridgeResult = new String[]{""};
            if ("/applet/check".equals(uri.getPath())) {
                bridgeResult[0] = JsBridge.checkApplet(uri, owner.appletCache);
            } else if ("/applet/install".equals(uri.getPath())) {
                JsBridge.installApplet(uri, owner.appletCache, webView);
            } else if ("/applet/start".equals(uri.getPath())) {
                JsBridge.startApplet(uri);
            } else if ("/applet/touchCoordinate".equals(uri.getPath())) {
                // A missing move parameter counts as true.
                owner.controller.slideEnabled = StringUtils.parseBoolean(uri.getQueryParameter("move"), true);
            } else {
                WebPageState state = new WebPageState();
                state.uri = uri;
                state.launchCount = 0;
                state.contentView = webView;
                state.referer = owner.source;
                state.showBack = true;
                state.tag = "new_questions_first_login";
                bridgeResult[0] = JsBridge.handle(state);
            }
            // Posted to the controller's handler so the WebView is used from the handler's thread
            // rather than from this worker thread.
            owner.controller.handler.post(new JsEvaluateRunnable(this, bridgeResult));
        }
    }
}
