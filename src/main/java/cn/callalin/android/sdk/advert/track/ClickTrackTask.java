/*
 * Runnable queued by TrackManager for click events. Running it fires the item's click track URLs
 * through TrackStatistics.sendClickTracks, passing the config id as the space id used in failure
 * events.
 */
package cn.callalin.android.sdk.advert.track;

import cn.callalin.android.sdk.advert.request.AdvertConfig;
import cn.callalin.android.sdk.advert.request.AdvertItem;

class ClickTrackTask implements Runnable{

    final TrackManager manager;
    final AdvertItem   info;
    final AdvertConfig advert;

    ClickTrackTask(TrackManager manager, AdvertItem info, AdvertConfig advert) {
        this.manager = manager;
        this.info = info;
        this.advert = advert;
    }

    @Override
    public void run() {
        TrackStatistics.sendClickTracks(info, advert.getId());
    }
}
