/*
 * A download listener that hands every download URL to StringUtils.openUrl and ignores the type
 * and size. Unlike DownloadStartListener, it leaves denyAutoReload unchanged.
 */
package cn.callalin.android.core.activity;

import android.webkit.DownloadListener;

import cn.callalin.android.core.utils.StringUtils;

class SimpleDownloadListener implements DownloadListener {
    SimpleDownloadListener(HTML5WebView webView) {
        this.webView = webView;
    }

    final HTML5WebView webView;

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        StringUtils.openUrl(webView, url);
    }
}
