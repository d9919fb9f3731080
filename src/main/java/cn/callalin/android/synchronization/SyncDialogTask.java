/*
 * Posted by SyncCheckTask; running it only shows the auto-sync prompt through
 * AutoSyncPrompt.showSyncDialog.
 */
package cn.callalin.android.synchronization;

class SyncDialogTask implements Runnable {
    final SyncCheckTask task;

    SyncDialogTask(SyncCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        AutoSyncPrompt.showSyncDialog();
    }
}
