/*
 * One view recorded for later upload in t_offline_statistics. TrackStatistics.trackView fills it
 * with the ad space id, the item's resource and advert ids, and the time of the view.
 */
package cn.callalin.android.sdk.advert.db.entity;

import cn.callalin.android.core.db.IdEntity;

public class OfflineStatisticsEntity extends IdEntity {

    private int spaceId;
    private String advertId;
    private  String resourceId;
    /**
     * Epoch milliseconds taken from System.currentTimeMillis when the row is made.
     */
    private long offlineTime;

    public String getAdvertId() {
        return advertId;
    }

    public long getOfflineTime() {
        return offlineTime;
    }

    public String getResourceId() {
        return resourceId;
    }

    public int getSpaceId() {
        return spaceId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public void setOfflineTime(long offlineTime) {
        this.offlineTime = offlineTime;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setSpaceId(int spaceId) {
        this.spaceId = spaceId;
    }
}
