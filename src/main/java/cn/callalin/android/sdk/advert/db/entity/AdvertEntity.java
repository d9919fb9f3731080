/*
 * One cached advert per ad space, stored in t_advert. The advert payload is kept as a single
 * string next to its creation, check and expiry times.
 */
package cn.callalin.android.sdk.advert.db.entity;

import cn.callalin.android.core.db.IdEntity;

public class AdvertEntity extends IdEntity {

    private int spaceId;
    private String advertData;
    private long createTime;
    /**
     * Epoch milliseconds, compared with System.currentTimeMillis by AdvertDao.deleteExpired; 0
     * means the row never expires.
     */
    private long expiredTime;
    private long checkTime;

    public String getAdvertData() {
        return advertData;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public int getSpaceId() {
        return spaceId;
    }

    public void setAdvertData(String advertData) {
        this.advertData = advertData;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setSpaceId(int spaceId) {
        this.spaceId = spaceId;
    }
}
