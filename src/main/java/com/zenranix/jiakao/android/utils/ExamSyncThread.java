/*
 * Thread whose only work is ExamRecordSyncer.syncPendingBatch, started by startSync.
 */
package com.zenranix.jiakao.android.utils;

// 考试同步线程
final class ExamSyncThread extends Thread {
    ExamSyncThread() {
    }

    @Override
    public void run() {
        ExamRecordSyncer.syncPendingBatch();
    }
}
