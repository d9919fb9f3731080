/*
 * Holds a batch of reply entities and a noMore flag as plain fields; noMore is false and the list
 * null until a setter runs.
 */
package cn.callalin.android.community.api.data;

import cn.callalin.android.community.db.entity.ReplyEntity;

import java.util.List;

public class ReplyListResponse {

    private List<ReplyEntity> entityList;

    private boolean noMore;

    public List<ReplyEntity> getEntityList() {
        return entityList;
    }

    public boolean isNoMore() {
        return noMore;
    }

    public void setEntityList(List<ReplyEntity> entityList) {
        this.entityList = entityList;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }
}
