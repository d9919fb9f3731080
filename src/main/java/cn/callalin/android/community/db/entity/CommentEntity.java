/*
 * Carries one comment's data as a plain bean on IdEntity: private fields, each with a getter and
 * setter that pass values straight through without checks. A comment points to its topic through
 * topicId, while authorId is a String rather than a number. Images and replies arrive as single
 * unparsed strings, next to integer counters that nothing here keeps in step with them.
 */
package cn.callalin.android.community.db.entity;

import cn.callalin.android.core.db.IdEntity;

import java.util.Date;

public class CommentEntity extends IdEntity {
    /**
     * commentId and topicId are longs that default to 0, and nothing here rejects a 0 topicId.
     */
    private long commentId;
    private long topicId;
    private String authorId;
    private String authorAvatar;
    private String authorName;
    /**
     * Role and permission flags start false; each is set on its own, and none depends on another
     * here.
     */
    private boolean louzhu;
    private boolean boardManager;
    private boolean manageable;
    private boolean deleteable;
    private String floorName;
    /**
     * publishTime is a Date kept as given, by reference, and null until set.
     */
    private Date publishTime;
    private String content;
    /**
     * imageList, summary and replyList are raw strings; no parsing happens in this class.
     */
    private String imageList;
    private String summary;
    private String replyList;
    /**
     * replyCount and moreReplyCount are set independently; no code here derives either one from
     * replyList or from the other.
     */
    private int replyCount;
    private int moreReplyCount;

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

    public String getFloorName() {
        return floorName;
    }

    public String getImageList() {
        return imageList;
    }

    public int getMoreReplyCount() {
        return moreReplyCount;
    }

    public Date getPublishTime() {
        return publishTime;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public String getReplyList() {
        return replyList;
    }

    public String getSummary() {
        return summary;
    }

    public long getTopicId() {
        return topicId;
    }

    public boolean isBoardManager() {
        return boardManager;
    }

    public boolean isDeleteable() {
        return deleteable;
    }

    public boolean isLouzhu() {
        return louzhu;
    }

    public boolean isManageable() {
        return manageable;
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

    public void setBoardManager(boolean boardManager) {
        this.boardManager = boardManager;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeleteable(boolean deleteable) {
        this.deleteable = deleteable;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public void setLouzhu(boolean louzhu) {
        this.louzhu = louzhu;
    }

    public void setManageable(boolean manageable) {
        this.manageable = manageable;
    }

    public void setMoreReplyCount(int moreReplyCount) {
        this.moreReplyCount = moreReplyCount;
    }

    public void setPublishTime(Date publishTime) {
        this.publishTime = publishTime;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setReplyList(String replyList) {
        this.replyList = replyList;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }
}
