/*
 * Runnable queued by TrackManager for view events. Running it calls TrackStatistics.trackView with
 * the ad config and item, which runs the whole view chain under the class lock.
 */
package cn.callalin.android.sdk.advert.track;

import cn.callalin.android.sdk.advert.request.AdvertConfig;
import cn.callalin.android.sdk.advert.request.AdvertItem;

class ViewTrackTask implements Runnable{

    final TrackManager manager;
    final AdvertConfig advert;
    final AdvertItem   info;

    ViewTrackTask(TrackManager manager, AdvertConfig advert, AdvertItem info) {
        this.manager = manager;
        this.advert = advert;
        this.info = info;
    }

    @Override
    public void run() {
        TrackStatistics.trackView(advert, info);
    }
}
