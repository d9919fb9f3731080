/*
 * Copies sync callbacks into SyncActivity fields and wakes every thread waiting on activity.lock,
 * so waiters see the new state.
 */
package com.zenranix.jiakao.android;

import cn.callalin.android.synchronization.data.SyncListener;

class SyncProgressListener implements SyncListener {

  final SyncLaunchTask task;

  SyncProgressListener(SyncLaunchTask task) {
    this.task = task;
  }

  @Override
  public void onStart() {
    task.activity.syncStarted = true;
    synchronized (task.activity.lock) {
      task.activity.lock.notifyAll();
    }
  }

  @Override
  public void onProgress(int progress) {
    task.activity.targetProgress = progress;
    // Picks a delay from the gap above progressBase: gap 5 gives 300, 25 gives 200, 35 gives 150
    // and 45 gives 100, while a gap of 11 to 20 keeps the previous interval.
    if (progress - task.activity.progressBase <= 10) {
      task.activity.sleepInterval = 300;
    } else if (progress - task.activity.progressBase > 40) {
      task.activity.sleepInterval = 100;
    } else if (progress - task.activity.progressBase > 30) {
      task.activity.sleepInterval = 150;
    } else if (progress - task.activity.progressBase > 20) {
      task.activity.sleepInterval = 200;
    }
    synchronized (task.activity.lock) {
      task.activity.lock.notifyAll();
    }
  }
}
