/*
 * Thread whose run starts TrackManager's offline statistics sync, so that call does not run on the
 * caller's thread.
 */
package cn.callalin.android.sdk.advert.receiver;

import cn.callalin.android.sdk.advert.track.TrackManager;

/**
 * 在后台线程中发送离线统计
 *
 */
class StatsSyncThread extends Thread {

    final AdvertReceiver receiver;

    StatsSyncThread(AdvertReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        TrackManager.getInstance().syncOfflineStatistics();
    }
}
