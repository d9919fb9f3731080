/*
 * Passes any download the WebView starts to JiaKaoMiscUtils.openUrl with only its URL. The user
 * agent, content disposition, MIME type and length are ignored.
 */
package com.zenranix.jiakao.android;

import android.webkit.DownloadListener;

import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

class DownloadStartListener implements DownloadListener{
    final MyWebView myWebView;

    DownloadStartListener(MyWebView myWebView) {
        this.myWebView = myWebView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        JiaKaoMiscUtils.openUrl(this.myWebView, url);
    }
}
