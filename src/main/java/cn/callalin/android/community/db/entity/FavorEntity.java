/*
 * Holds one favorite entry as a plain bean on IdEntity, with getters and setters that pass each
 * field straight through. It keeps topic and board ids together with a copy of the board name, a
 * summary and an unparsed image-list string.
 */
package cn.callalin.android.community.db.entity;

import cn.callalin.android.core.db.IdEntity;

import java.util.Date;

public class FavorEntity extends IdEntity {
    private long favorId;
    private String imageList;
    private long boardId;
    private String boardName;
    private String summary;
    private long topicId;
    /**
     * createTime is a Date held by reference and null until set; no setter here checks its value.
     */
    private Date createTime;

    public long getBoardId() {
        return boardId;
    }

    public String getBoardName() {
        return boardName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public long getFavorId() {
        return favorId;
    }

    public String getImageList() {
        return imageList;
    }

    public String getSummary() {
        return summary;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setBoardId(long boardId) {
        this.boardId = boardId;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setFavorId(long favorId) {
        this.favorId = favorId;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }
}
