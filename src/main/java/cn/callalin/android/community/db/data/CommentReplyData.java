/*
 * Read-only wrapper over a reply entity whose getters all go through getReplyEntity, built by
 * CommentData for each entry of a comment's reply JSON. Because the class is Serializable,
 * serializing it also serializes the wrapped entity field, which must then be serializable too.
 */
package cn.callalin.android.community.db.data;

import cn.callalin.android.community.db.entity.ReplyEntity;

import java.io.Serializable;
import java.util.Date;

public class CommentReplyData implements Serializable {

    private CommentReplyData(ReplyEntity replyEntity) {
        this.replyEntity = replyEntity;
    }

    /**
     * Only way to create an instance, since the constructor is private; no null check is made.
     */
    public static CommentReplyData from(ReplyEntity replyEntity) {
        return new CommentReplyData(replyEntity);
    }

    /**
     * Set once by the constructor; there is no setter.
     */
    private ReplyEntity replyEntity;

    public String getAuthorAvatar() {
        return getReplyEntity().getAuthorAvatar();
    }

    public String getAuthorId() {
        return getReplyEntity().getAuthorId();
    }

    public String getAuthorName() {
        return getReplyEntity().getAuthorName();
    }

    public long getCommentId() {
        return getReplyEntity().getCommentId();
    }

    public String getContent() {
        return getReplyEntity().getContent();
    }

    public Date getPublishTime() {
        return getReplyEntity().getPublishTime();
    }

    public ReplyEntity getReplyEntity() {
        return replyEntity;
    }

    public long getReplyId() {
        return getReplyEntity().getReplyId();
    }

    public long getTopicId() {
        return getReplyEntity().getTopicId();
    }
}
