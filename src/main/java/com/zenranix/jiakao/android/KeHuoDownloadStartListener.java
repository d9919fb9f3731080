/*
 * Forwards each download start reported to this listener to JiaKaoMiscUtils.openUrl, together with
 * the DownloadKeHuo it was built with.
 */
package com.zenranix.jiakao.android;

import android.webkit.DownloadListener;

import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

class KeHuoDownloadStartListener implements DownloadListener {

  final DownloadKeHuo owner;

  KeHuoDownloadStartListener(DownloadKeHuo activity) {
    this.owner = activity;
  }

  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    // Only the URL is passed on; the user agent, content disposition, MIME type and length are
    // dropped.
    JiaKaoMiscUtils.openUrl(owner, url);
  }
}
