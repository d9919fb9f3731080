/*
 * Serializable record for one remark attached to a comment: its id, text, author id and nickname,
 * update time, and the id of the comment it belongs to; it has only getters and setters, with no
 * validation.
 */
package cn.callalin.android.comment.entity;

import cn.callalin.android.core.db.IdEntity;

/**
 * 点评实体信息
 */
public class RemarkEntity extends IdEntity {
    private static final long serialVersionUID = -5386271397551845190L;

    private int remarkId;
    private String remark;
    private String userId;
    private String nickname;
    /**
     * Passed to TimeUtils.formatTime when the view renders the remark line.
     */
    private long updateTime;
    /**
     * Links the remark to its parent comment, matching the key of the remark map.
     */
    private int commentId;

    public int getCommentId() {
        return commentId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemark() {
        return remark;
    }

    public int getRemarkId() {
        return remarkId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarkId(int remarkId) {
        this.remarkId = remarkId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
