/*
 * Record tying a user id to a comment id and a numeric comment type; getType and setType read and
 * write the commentType field.
 */
package cn.callalin.android.comment.entity;

import cn.callalin.android.core.db.IdEntity;

/**
 * 用户项目评论
 */
public class UserCommentEntity extends IdEntity {

    private static final long serialVersionUID = 5781378810204455399L;

    private int commentId;
    /**
     * Exposed through getType/setType, whose names differ from the field's.
     */
    private int commentType;
    private int userId;

    public int getCommentId() {
        return commentId;
    }

    public int getType() {
        return commentType;
    }

    public int getUserId() {
        return userId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setType(int type) {
        this.commentType = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
