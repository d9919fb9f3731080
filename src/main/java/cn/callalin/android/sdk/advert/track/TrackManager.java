/*
 * Entry point for ad tracking, reached through one lazily made instance. Each call first deletes
 * queued third-party URLs that are not http or https. It then passes a task object to
 * AppConfig.execute, and that task calls into TrackStatistics for the network work.
 */
package cn.callalin.android.sdk.advert.track;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.sdk.advert.db.dao.AdvertDao;
import cn.callalin.android.sdk.advert.request.AdvertConfig;
import cn.callalin.android.sdk.advert.request.AdvertItem;

public class TrackManager {

    private static TrackManager instance;

    private TrackManager() {
    }

    public static TrackManager getInstance() {
        if (instance == null) {
            instance = new TrackManager();
        }
        return instance;
    }

    public void track(final AdvertConfig advert, final AdvertItem info, TrackType type) {
        AdvertDao.deleteNonHttpStatistics();
        // Only View and Click start a task; any other type stops after the purge above.
        switch (type) {
            case View:
                AppConfig.execute(new ViewTrackTask(this, advert, info));
                break;
            case Click:
                AppConfig.execute(new ClickTrackTask(this, info, advert));
                break;
        }
    }

    public void syncOfflineStatistics() {
        AdvertDao.deleteNonHttpStatistics();
        AppConfig.execute(new OfflineSyncTask(this));
    }
}
