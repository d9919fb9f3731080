/*
 * Receiver owned by DownloadQuestionService that maps three download broadcasts to service steps.
 * Completion starts the version check, an error stops the download service, and cancel cancels the
 * download.
 */
package com.zenranix.jiakao.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class QuestionDownloadReceiver extends BroadcastReceiver {

  final DownloadQuestionService service;

  QuestionDownloadReceiver(DownloadQuestionService service) {
    this.service = service;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Actions are matched as exact strings; any other action is ignored.
    if ("com.zenranix.jiakao.android.ACTION_DOWNLOAD_COMPLETE".equals(intent.getAction())) {
      service.startVersionCheck();
    } else if ("com.zenranix.jiakao.android.ACTION_DOWNLOAD_ERROR".equals(intent.getAction())) {
      service.stopDownloadService();
    } else if ("com.zenranix.jiakao.android.ACTION_DOWNLOAD_CANCEL".equals(intent.getAction())) {
      service.cancelDownload();
    }
  }
}
