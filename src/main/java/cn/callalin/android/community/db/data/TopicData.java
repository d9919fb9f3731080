/*
 * Wraps a TopicEntity as a TopicSummaryData and, through fromEntity, parses the entity's image and
 * zan JSON columns into typed lists held on the wrapper. Getters and most setters delegate to the
 * entity, so edits are seen by other holders of the same entity. The typed lists are wrapper-only:
 * setZanList and setImageList do not write JSON back, so a wrapper later rebuilt from the same
 * entity gets the lists from the entity's stored JSON rather than the ones set here.
 */
package cn.callalin.android.community.db.data;

import cn.callalin.android.community.db.entity.TopicEntity;
import cn.callalin.android.community.db.entity.ZanRecordEntity;
import cn.callalin.android.core.utils.StringUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

public class TopicData implements TopicSummaryData {

    /**
     * Backing record; fixed at construction since there is no setter for it.
     */
    private TopicEntity topicEntity;
    /**
     * Null when the image JSON is empty or failed to parse.
     */
    private List<ImageData> imageList;
    /**
     * Null when the zan JSON is empty or failed to parse, and also when the image parse threw
     * first.
     */
    private List<ZanRecordEntity> zanList;

    private TopicData(TopicEntity entity) {
        this.topicEntity = entity;
    }

    /**
     * Both JSON strings are read first, then parsed images before zans; an exception from either
     * is printed and swallowed, and the wrapper is returned with whatever list was already set.
     */
    public static TopicData fromEntity(TopicEntity topicEntity) {
        final TopicData data = new TopicData(topicEntity);
        try {
            final String imageListJson = topicEntity.getImageList();
            final String zanListJson = topicEntity.getZanList();
            // Skips parsing for empty JSON so the list stays null rather than becoming empty.
            if (StringUtils.isNotEmpty(imageListJson)) {
                data.setImageList(JSON.parseArray(imageListJson, ImageData.class));
            }
            if (StringUtils.isNotEmpty(zanListJson)) {
                data.setZanList(JSON.parseArray(zanListJson, ZanRecordEntity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public String getAuthorAvatar() {
        return topicEntity.getAuthorAvatar();
    }

    @Override
    public String getAuthorId() {
        return topicEntity.getAuthorId();
    }

    @Override
    public String getAuthorName() {
        return topicEntity.getAuthorName();
    }

    @Override
    public long getBoardId() {
        return topicEntity.getBoardId();
    }

    @Override
    public String getBoardName() {
        return topicEntity.getBoardName();
    }

    @Override
    public int getCommentCount() {
        return topicEntity.getCommentCount();
    }

    /**
     * Falls back to the summary when content is empty; otherwise reads content from the entity
     * again and returns it.
     */
    @Override
    public String getContent() {
        final String content = topicEntity.getContent();
        if (StringUtils.isEmpty(content)) {
            return topicEntity.getSummary();
        } else {
            return topicEntity.getContent();
        }
    }

    @Override
    public List<ImageData> getImageList() {
        return imageList;
    }

    public Date getJinghuaTime() {
        return topicEntity.getJinghuaTime();
    }

    @Override
    public String getLabelName() {
        return topicEntity.getLabelName();
    }

    @Override
    public Date getLastReplyTime() {
        return topicEntity.getLastReplyTime();
    }

    @Override
    public Date getPublishTime() {
        return topicEntity.getPublishTime();
    }

    @Override
    public String getSummary() {
        return topicEntity.getSummary();
    }

    /**
     * Not part of TopicSummaryData, so only callers holding a TopicData can read it.
     */
    public int getTabType() {
        return topicEntity.getTabType();
    }

    @Override
    public String getTitle() {
        return topicEntity.getTitle();
    }

    public TopicEntity getTopicEntity() {
        return topicEntity;
    }

    @Override
    public long getTopicId() {
        return topicEntity.getTopicId();
    }

    @Override
    public int getZanCount() {
        return topicEntity.getZanCount();
    }

    @Override
    public List<ZanRecordEntity> getZanList() {
        return zanList;
    }

    /**
     * Read from the entity, unlike JingHuaData which always returns false.
     */
    @Override
    public boolean isBoardManager() {
        return topicEntity.isBoardManager();
    }

    public boolean isDeleteable() {
        return topicEntity.isDeleteable();
    }

    public boolean isEditable() {
        return topicEntity.isEditable();
    }

    @Override
    public boolean isFavoriteable() {
        return topicEntity.isFavoriteable();
    }

    @Override
    public boolean isJinghua() {
        return topicEntity.isJinghua();
    }

    @Override
    public boolean isManageable() {
        return topicEntity.isManageable();
    }

    @Override
    public boolean isMeitu() {
        return topicEntity.isMeitu();
    }

    @Override
    public boolean isZanable() {
        return topicEntity.isZanable();
    }

    @Override
    public boolean isZhiding() {
        return topicEntity.isZhiding();
    }

    public void setCommentCount(int commentCount) {
        topicEntity.setCommentCount(commentCount);
    }

    public void setContent(String content) {
        topicEntity.setContent(content);
    }

    public void setFavoriteable(boolean favoriteable) {
        topicEntity.setFavoriteable(favoriteable);
    }

    /**
     * Sets only the wrapper's list; the entity's image JSON is left unchanged.
     */
    public void setImageList(List<ImageData> imageList) {
        this.imageList = imageList;
    }

    public void setJinghua(boolean jinghua) {
        topicEntity.setJinghua(jinghua);
    }

    public void setLabelName(String labelName) {
        topicEntity.setLabelName(labelName);
    }

    public void setMeitu(boolean meitu) {
        topicEntity.setMeitu(meitu);
    }

    public void setSummary(String summary) {
        topicEntity.setSummary(summary);
    }

    public void setTitle(String title) {
        topicEntity.setTitle(title);
    }

    /**
     * Writes through to the entity, unlike setZanList which stays on the wrapper.
     */
    @Override
    public void setZanCount(int zanCount) {
        topicEntity.setZanCount(zanCount);
    }

    /**
     * Replaces only the typed list; the entity's zan JSON keeps its earlier value.
     */
    @Override
    public void setZanList(List<ZanRecordEntity> zanList) {
        this.zanList = zanList;
    }

    @Override
    public void setZanable(boolean zanable) {
        topicEntity.setZanable(zanable);
    }

    public void setZhiding(boolean zhiding) {
        topicEntity.setZhiding(zhiding);
    }
}
