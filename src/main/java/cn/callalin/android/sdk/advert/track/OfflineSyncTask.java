/*
 * Runnable queued by TrackManager.syncOfflineStatistics; running it uploads both stored statistics
 * queues through TrackStatistics.syncAll.
 */
package cn.callalin.android.sdk.advert.track;

class OfflineSyncTask implements Runnable{

    final TrackManager manager;

    OfflineSyncTask(TrackManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        TrackStatistics.syncAll();
    }
}
