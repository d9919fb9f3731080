/*
 * Holds one topic's data as a bean on IdEntity: text, author, board and label, counters,
 * permission flags and times, each passed straight through a getter and setter without checks. It
 * keys the topic by topicId and copies the board name and label name next to their ids, and
 * nothing here keeps each id and name in step. Image and zan lists are held as unparsed strings,
 * and the Dates are stored by reference.
 */
package cn.callalin.android.community.db.entity;

import cn.callalin.android.core.db.IdEntity;

import java.util.Date;

public class JingHuaEntity extends IdEntity {
    private long topicId;
    private String title;
    private long boardId;
    private String boardName;
    /**
     * meitu and zhiding are booleans that start false; nothing here ties them to any other field.
     */
    private boolean meitu;
    private boolean zhiding;
    /**
     * authorId is a String, unlike the long topic, board and label ids.
     */
    private String authorId;
    private String authorAvatar;
    private String authorName;
    private String content;
    /**
     * imageList and zanList stay as single strings that this class never splits; zanCount is set
     * separately, with no check against zanList.
     */
    private String imageList;
    private String summary;
    private long labelId;
    private String labelName;
    /**
     * publishTime, lastReplyTime and jinghuaTime are null until set; the getters return the stored
     * Date object itself, so changing it changes this entity.
     */
    private Date publishTime;
    private int zanCount;
    private String zanList;
    private int commentCount;
    private Date lastReplyTime;
    /**
     * Permission flags read false on a new instance, and each one is set on its own.
     */
    private boolean zanable;
    private boolean deleteable;
    private boolean editable;
    private boolean manageable;
    private boolean favoriteable;
    /**
     * currentFloor starts at 0 and accepts any int.
     */
    private int currentFloor;
    private Date jinghuaTime;

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public long getBoardId() {
        return boardId;
    }

    public String getBoardName() {
        return boardName;
    }

    /**
     * commentCount is a stored int, not counted from any list here.
     */
    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public int getCurrentFloor() {
        return currentFloor;
    }

    /**
     * Reads the same deleteable field as isDeleteable, so the two always return the same value.
     */
    public boolean getDeleteable() {
        return deleteable;
    }

    public String getImageList() {
        return imageList;
    }

    public Date getJinghuaTime() {
        return jinghuaTime;
    }

    public long getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public Date getLastReplyTime() {
        return lastReplyTime;
    }

    public Date getPublishTime() {
        return publishTime;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public long getTopicId() {
        return topicId;
    }

    public int getZanCount() {
        return zanCount;
    }

    public String getZanList() {
        return zanList;
    }

    public boolean isDeleteable() {
        return deleteable;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isFavoriteable() {
        return favoriteable;
    }

    public boolean isManageable() {
        return manageable;
    }

    public boolean isMeitu() {
        return meitu;
    }

    public boolean isZanable() {
        return zanable;
    }

    public boolean isZhiding() {
        return zhiding;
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

    public void setBoardId(long boardId) {
        this.boardId = boardId;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCurrentFloor(int currentFloor) {
        this.currentFloor = currentFloor;
    }

    /**
     * Changes what both getDeleteable and isDeleteable return.
     */
    public void setDeleteable(boolean deleteable) {
        this.deleteable = deleteable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setFavoriteable(boolean favoriteable) {
        this.favoriteable = favoriteable;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public void setJinghuaTime(Date jinghuaTime) {
        this.jinghuaTime = jinghuaTime;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLastReplyTime(Date lastReplyTime) {
        this.lastReplyTime = lastReplyTime;
    }

    public void setManageable(boolean manageable) {
        this.manageable = manageable;
    }

    public void setMeitu(boolean meitu) {
        this.meitu = meitu;
    }

    public void setPublishTime(Date publishTime) {
        this.publishTime = publishTime;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }

    public void setZanList(String zanList) {
        this.zanList = zanList;
    }

    public void setZanable(boolean zanable) {
        this.zanable = zanable;
    }

    public void setZhiding(boolean zhiding) {
        this.zhiding = zhiding;
    }
}
