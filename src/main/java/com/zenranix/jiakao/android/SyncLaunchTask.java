/*
 * One sync run for SyncActivity: it resets the cancel flag, asks the activity to show its syncing
 * UI, then calls syncWithServer for XIAO_CHE with KEMU_NULL and stores the result on the activity.
 */
package com.zenranix.jiakao.android;

import cn.callalin.android.synchronization.SynchronizationManager;
import cn.callalin.android.synchronization.style.CarStyle;
import cn.callalin.android.synchronization.style.KemuStyle;

class SyncLaunchTask implements Runnable {

  final SyncActivity activity;

  SyncLaunchTask(SyncActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.syncCancelled = false;
    activity.startSyncOnUiThread();
    // Progress reaches the activity through SyncProgressListener, which finds the activity via
    // this task.
    activity.syncResult = SynchronizationManager.getInstance().syncWithServer(
        CarStyle.XIAO_CHE, KemuStyle.KEMU_NULL, true, new SyncProgressListener(this), true);
  }
}
