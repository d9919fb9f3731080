/*
 * Holds one reply as a bean on IdEntity. Two long ids link it to its topic and to the comment it
 * answers, and the author fields, text and publish time pass straight through getters and setters.
 */
package cn.callalin.android.community.db.entity;

import cn.callalin.android.core.db.IdEntity;

import java.util.Date;

public class ReplyEntity extends IdEntity {
    /**
     * replyId, topicId and commentId are longs that default to 0; nothing here checks that
     * commentId belongs to topicId.
     */
    private long replyId;
    private long topicId;
    private long commentId;
    private String authorId;
    private String authorAvatar;
    private String authorName;
    /**
     * publishTime is a Date stored by reference and null until set.
     */
    private Date publishTime;
    private String content;

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public long getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public Date getPublishTime() {
        return publishTime;
    }

    public long getReplyId() {
        return replyId;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPublishTime(Date publishTime) {
        this.publishTime = publishTime;
    }

    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }
}
