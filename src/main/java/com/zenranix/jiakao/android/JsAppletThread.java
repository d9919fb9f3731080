/*
 * Background thread for "invoke" prompts from WebJsChromeClient. It routes a callalin URI to the
 * JsBridge applet check, install or start calls, or else to the generic handler. It then posts the
 * returned script to the activity's handler so it is evaluated on the UI thread.
 */
package com.zenranix.jiakao.android;

import android.net.Uri;
import android.webkit.WebView;

import cn.callalin.android.core.utils.JsBridge;
import cn.callalin.android.core.utils.WebPageState;

class JsAppletThread extends Thread {

  final WebJsChromeClient chromeClient;
  final Uri uri;
  final WebView webView;

  JsAppletThread(WebJsChromeClient chromeClient, Uri uri, WebView webView) {
    this.chromeClient = chromeClient;
    this.uri = uri;
    this.webView = webView;
  }

  public void run() {
    // URIs with any other scheme get no reply at all.
    if ("callalin".equals(uri.getScheme())) {
      // One-element holder passed to JsEvaluateRunnable; the install, start and touchCoordinate
      // paths leave it blank, and blank scripts are skipped there.
      String[] script = {""};
      if ("/applet/check".equals(uri.getPath())) {
        script[0] = JsBridge.checkApplet(uri, chromeClient.appletCache);
      } else if ("/applet/install".equals(uri.getPath())) {
        JsBridge.installApplet(uri, chromeClient.appletCache, webView);
      } else if ("/applet/start".equals(uri.getPath())) {
        JsBridge.startApplet(uri);
      } else if ("/applet/touchCoordinate".equals(uri.getPath())) {
        // touch coordinate requests are ignored
      } else {
        WebPageState state = new WebPageState();
        state.contentView = webView;
        state.uri = uri;
        state.showBack = false;
        script[0] = JsBridge.handle(state);
      }
      // WebView calls belong on the UI thread, hence posting through activity.handler instead of
      // loading the script here.
      chromeClient.activity.handler.post(new JsEvaluateRunnable(this, script));
    }
  }
}
