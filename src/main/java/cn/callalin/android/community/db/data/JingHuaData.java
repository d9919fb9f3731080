/*
 * Presents a JingHuaEntity through TopicSummaryData so it can be shown alongside ordinary topics.
 * Most getters and setters delegate to the entity, but isJinghua always answers true and
 * isBoardManager always answers false. Unlike TopicData there is no parsing step: the typed image
 * and zan lists start null and are only filled by their list setters. Each list has a String
 * overload that stores raw JSON on the entity, and the two forms never update each other.
 */
package cn.callalin.android.community.db.data;

import cn.callalin.android.community.db.entity.JingHuaEntity;
import cn.callalin.android.community.db.entity.ZanRecordEntity;

import java.util.Date;
import java.util.List;

public class JingHuaData implements TopicSummaryData {

    /**
     * Replaced by setJingHuaEntity; every delegating call then reads the new entity.
     */
    private JingHuaEntity jingHuaEntity;
    /**
     * Held on the wrapper only, so it is not cleared or reloaded when the entity is swapped.
     */
    private List<ImageData> imageList;
    /**
     * Like imageList, wrapper-only and untouched by setZanList(String).
     */
    private List<ZanRecordEntity> zanList;

    /**
     * Stores the entity without reading its image or zan JSON.
     */
    public JingHuaData(JingHuaEntity entity) {
        this.jingHuaEntity = entity;
    }

    @Override
    public String getAuthorAvatar() {
        return getJingHuaEntity().getAuthorAvatar();
    }

    @Override
    public String getAuthorId() {
        return getJingHuaEntity().getAuthorId();
    }

    @Override
    public String getAuthorName() {
        return getJingHuaEntity().getAuthorName();
    }

    @Override
    public long getBoardId() {
        return getJingHuaEntity().getBoardId();
    }

    @Override
    public String getBoardName() {
        return jingHuaEntity.getBoardName();
    }

    @Override
    public int getCommentCount() {
        return getJingHuaEntity().getCommentCount();
    }

    @Override
    public String getContent() {
        return getJingHuaEntity().getContent();
    }

    public int getCurrentFloor() {
        return getJingHuaEntity().getCurrentFloor();
    }

    /**
     * Uses get rather than is naming, unlike the other boolean flags here.
     */
    public boolean getDeleteable() {
        return getJingHuaEntity().getDeleteable();
    }

    public Long getId() {
        return getJingHuaEntity().getId();
    }

    @Override
    public List<ImageData> getImageList() {
        return imageList;
    }

    public JingHuaEntity getJingHuaEntity() {
        return jingHuaEntity;
    }

    public Date getJinghuaTime() {
        return getJingHuaEntity().getJinghuaTime();
    }

    @Override
    public String getLabelName() {
        return jingHuaEntity.getLabelName();
    }

    @Override
    public Date getLastReplyTime() {
        return getJingHuaEntity().getLastReplyTime();
    }

    @Override
    public Date getPublishTime() {
        return getJingHuaEntity().getPublishTime();
    }

    @Override
    public String getSummary() {
        return getJingHuaEntity().getSummary();
    }

    @Override
    public String getTitle() {
        return getJingHuaEntity().getTitle();
    }

    @Override
    public long getTopicId() {
        return getJingHuaEntity().getTopicId();
    }

    @Override
    public int getZanCount() {
        return getJingHuaEntity().getZanCount();
    }

    @Override
    public List<ZanRecordEntity> getZanList() {
        return zanList;
    }

    /**
     * Fixed to false for this type regardless of the entity's data.
     */
    @Override
    public boolean isBoardManager() {
        return false;
    }

    public boolean isEditable() {
        return getJingHuaEntity().isEditable();
    }

    @Override
    public boolean isFavoriteable() {
        return jingHuaEntity.isFavoriteable();
    }

    /**
     * Always true, since every instance stands for a featured entry.
     */
    @Override
    public boolean isJinghua() {
        return true;
    }

    @Override
    public boolean isManageable() {
        return jingHuaEntity.isManageable();
    }

    @Override
    public boolean isMeitu() {
        return getJingHuaEntity().isMeitu();
    }

    @Override
    public boolean isZanable() {
        return getJingHuaEntity().isZanable();
    }

    @Override
    public boolean isZhiding() {
        return getJingHuaEntity().isZhiding();
    }

    public void setAuthorAvatar(String authorAvatar) {
        getJingHuaEntity().setAuthorAvatar(authorAvatar);
    }

    public void setAuthorId(String authorId) {
        getJingHuaEntity().setAuthorId(authorId);
    }

    public void setAuthorName(String authorName) {
        getJingHuaEntity().setAuthorName(authorName);
    }

    public void setBoardId(long boardId) {
        getJingHuaEntity().setBoardId(boardId);
    }

    public void setBoardName(String boardName) {
        jingHuaEntity.setBoardName(boardName);
    }

    public void setCommentCount(int commentCount) {
        getJingHuaEntity().setCommentCount(commentCount);
    }

    public void setContent(String content) {
        getJingHuaEntity().setContent(content);
    }

    public void setCurrentFloor(int currentFloor) {
        getJingHuaEntity().setCurrentFloor(currentFloor);
    }

    public void setDeleteable(boolean deleteable) {
        getJingHuaEntity().setDeleteable(deleteable);
    }

    public void setEditable(boolean editable) {
        getJingHuaEntity().setEditable(editable);
    }

    public void setFavoriteable(boolean favoriteable) {
        jingHuaEntity.setFavoriteable(favoriteable);
    }

    public void setId(Long id) {
        getJingHuaEntity().setId(id);
    }

    /**
     * Stores raw JSON on the entity; the typed imageList returned by getImageList is not changed.
     */
    public void setImageList(String imageJson) {
        getJingHuaEntity().setImageList(imageJson);
    }

    /**
     * Sets only the wrapper's typed list; the entity's JSON column keeps its old value.
     */
    public void setImageList(List<ImageData> imageList) {
        this.imageList = imageList;
    }

    /**
     * Swaps the backing entity while leaving imageList and zanList as they were.
     */
    public void setJingHuaEntity(JingHuaEntity jingHuaEntity) {
        this.jingHuaEntity = jingHuaEntity;
    }

    public void setJinghuaTime(Date jinghuaTime) {
        getJingHuaEntity().setJinghuaTime(jinghuaTime);
    }

    public void setLastReplyTime(Date lastReplyTime) {
        getJingHuaEntity().setLastReplyTime(lastReplyTime);
    }

    public void setManageable(boolean manageable) {
        getJingHuaEntity().setManageable(manageable);
    }


    public void setMeitu(boolean meitu) {
        getJingHuaEntity().setMeitu(meitu);
    }

    public void setPublishTime(Date publishTime) {
        getJingHuaEntity().setPublishTime(publishTime);
    }

    public void setSummary(String summary) {
        getJingHuaEntity().setSummary(summary);
    }

    public void setTitle(String title) {
        getJingHuaEntity().setTitle(title);
    }

    public void setTopicId(long topicId) {
        getJingHuaEntity().setTopicId(topicId);
    }

    /**
     * Writes the count to the entity, so callers updating through TopicSummaryData change the
     * stored record.
     */
    @Override
    public void setZanCount(int zanCount) {
        getJingHuaEntity().setZanCount(zanCount);
    }

    /**
     * Stores raw JSON on the entity; getZanList keeps returning the typed list set earlier.
     */
    public void setZanList(String zanList) {
        getJingHuaEntity().setZanList(zanList);
    }

    /**
     * Sets only the wrapper's typed list, without writing JSON back to the entity.
     */
    @Override
    public void setZanList(List<ZanRecordEntity> zanList) {
        this.zanList = zanList;
    }

    @Override
    public void setZanable(boolean zanable) {
        getJingHuaEntity().setZanable(zanable);
    }

    public void setZhiding(boolean zhiding) {
        getJingHuaEntity().setZhiding(zhiding);
    }


}
