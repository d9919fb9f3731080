/*
 * Carries the header data of one HuoDong as an IdEntity: name, logo, description, whether it can
 * be joined, an activity id, begin and end times and a joined member count. Every accessor reads
 * or writes one field directly, with no checks or conversion.
 */
package cn.callalin.android.community.api.data;

import cn.callalin.android.core.db.IdEntity;

public class HuoDongHead extends IdEntity {

    private String name;

    private String logo;

    private String desc;

    private boolean joinable;

    private long activityId;

    /**
     * Begin and end times are raw longs; nothing here converts them or compares beginTime with
     * endTime, and a setter's value comes back unchanged from its getter.
     */
    private long beginTime;

    private long endTime;

    private int joinMemberCount;

    public long getActivityId() {
        return activityId;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getDesc() {
        return desc;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getJoinMemberCount() {
        return joinMemberCount;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public boolean isJoinable() {
        return joinable;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setJoinMemberCount(int joinMemberCount) {
        this.joinMemberCount = joinMemberCount;
    }

    public void setJoinable(boolean joinable) {
        this.joinable = joinable;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
