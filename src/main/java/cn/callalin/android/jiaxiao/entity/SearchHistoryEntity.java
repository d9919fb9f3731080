/*
 * Records one past search by its name and a long updateTime, with plain accessors and a fixed
 * serialVersionUID; no ordering or deduplication by name happens here.
 */
package cn.callalin.android.jiaxiao.entity;

import cn.callalin.android.core.db.IdEntity;

public class SearchHistoryEntity extends IdEntity {

    private static final long serialVersionUID = -8887177213758899003L;
    private String name;
    private long updateTime;

    public String getName() {
        return name;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
