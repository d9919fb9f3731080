/*
 * Dialog button handler that starts DownloadVideoActivity's download task for the stored subject
 * row, whichever button index arrives.
 */
package com.zenranix.jiakao.android;

import android.content.DialogInterface;

class VideoDownloadClickListener implements DialogInterface.OnClickListener {
  final DownloadVideoActivity activity;
  final SubjectItemHolder holder;

  VideoDownloadClickListener(DownloadVideoActivity activity, SubjectItemHolder holder) {
    this.activity = activity;
    this.holder = holder;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.startDownloadTask(holder);
  }
}
