/*
 * A third-party track URL queued in t_out_side_offline_statistics until sending it returns HTTP
 * 200.
 */
package cn.callalin.android.sdk.advert.db.entity;

import cn.callalin.android.core.db.IdEntity;

public class OutSideOfflineStatistics extends IdEntity {

    private String trackUrl;

    public String getTrackUrl() {
        return trackUrl;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

}
