/*
 * UI-thread step that resets SyncActivity to the start of a sync: 0% progress, the syncing title
 * and a visible progress bar, followed by the activity's own syncing views.
 */
package com.zenranix.jiakao.android;

import android.view.View;

import com.xue.xi.jkbt.R;

class SyncStartRunnable implements Runnable {

  final SyncActivity activity;

  SyncStartRunnable(SyncActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.progressText.setText("0%");
    activity.titleText.setText("正在拼命同步");
    activity.findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
    activity.showSyncingViews();
  }
}
