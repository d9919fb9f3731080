/*
 * Hands every download a configured WebView starts to StringUtils.openUrl with the current
 * activity, ignoring the MIME type, size and headers.
 */
package cn.callalin.android.core.utils;

import android.webkit.DownloadListener;

import cn.callalin.android.core.config.AppConfig;

final class BrowserDownloadListener implements DownloadListener {

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		StringUtils.openUrl(AppConfig.currentActivity, url);
	}

}
