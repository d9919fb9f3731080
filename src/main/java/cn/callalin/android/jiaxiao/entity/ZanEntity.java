/*
 * Links one userId to one commentId as a plain record with getters and setters; nothing here
 * prevents two records for the same pair.
 */
package cn.callalin.android.jiaxiao.entity;

import cn.callalin.android.core.db.IdEntity;

public class ZanEntity extends IdEntity {

    private long commentId;
    private String userId;

    public long getCommentId() {
        return commentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
