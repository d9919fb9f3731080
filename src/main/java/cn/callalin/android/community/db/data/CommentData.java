/*
 * Wraps a stored comment entity and turns its JSON text columns for images and replies into typed
 * lists when built through fromEntity. Scalar getters and the two count setters pass straight
 * through to the entity, so a change is seen by anyone else holding that entity object. The image
 * and reply lists live only on this wrapper and are not written back to the entity.
 */
package cn.callalin.android.community.db.data;

import cn.callalin.android.community.db.entity.CommentEntity;
import cn.callalin.android.community.db.entity.ReplyEntity;
import cn.callalin.android.core.utils.StringUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommentData {

    /**
     * Backing record that all scalar getters and the count setters read from or write to.
     */
    private CommentEntity entity;
    /**
     * Stays null when the entity's image JSON is empty or fails to parse.
     */
    private List<ImageData> imageList;

    /**
     * Stays null when the reply JSON is empty or fails to parse, and also when an earlier image
     * parse threw.
     */
    private List<CommentReplyData> replyList;

    private CommentData(CommentEntity entity) {
        this.entity = entity;
    }

    /**
     * Image JSON is parsed before reply JSON, so a good image list is kept even if the reply JSON
     * is malformed; a bad image JSON instead skips the reply parse entirely. Any exception is
     * printed and swallowed, and the wrapper is still returned with whatever lists were set.
     */
    public static CommentData fromEntity(CommentEntity comment) {
        CommentData data = new CommentData(comment);
        try {
            final String imageListJson = comment.getImageList();
            final String replyListJson = comment.getReplyList();
            if (StringUtils.isNotEmpty(imageListJson)) {
                data.setImageList(JSON.parseArray(imageListJson, ImageData.class));
            }
            if (StringUtils.isNotEmpty(replyListJson)) {
                final List<ReplyEntity> replyList = JSON.parseArray(replyListJson, ReplyEntity.class);

                // Each parsed ReplyEntity is wrapped in the same order as the JSON array.
                final List<CommentReplyData> data1 = new ArrayList<CommentReplyData>();
                for (ReplyEntity replyEntity : replyList) {
                    data1.add(CommentReplyData.from(replyEntity));
                }
                data.setReplyList(data1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public String getAuthorAvatar() {
        return entity.getAuthorAvatar();
    }

    public String getAuthorId() {
        return entity.getAuthorId();
    }

    public String getAuthorName() {
        return entity.getAuthorName();
    }

    public long getCommentId() {
        return entity.getCommentId();
    }

    /**
     * Falls back to the summary when content is empty, e.g. content "" with summary "short text"
     * returns "short text".
     */
    public String getContent() {
        final String content = entity.getContent();
        if (StringUtils.isEmpty(content)) {
            return entity.getSummary();
        } else {
            return content;
        }
    }

    public CommentEntity getEntity() {
        return entity;
    }

    public String getFloorName() {
        return entity.getFloorName();
    }

    public Long getId() {
        return entity.getId();
    }

    public List<ImageData> getImageList() {
        return imageList;
    }

    public int getMoreReplyCount() {
        return entity.getMoreReplyCount();
    }

    public Date getPublishTime() {
        return entity.getPublishTime();
    }

    public int getReplyCount() {
        return entity.getReplyCount();
    }

    public List<CommentReplyData> getReplyList() {
        return replyList;
    }

    public String getSummary() {
        return entity.getSummary();
    }

    public long getTopicId() {
        return entity.getTopicId();
    }

    public boolean isDeleteable() {
        return entity.isDeleteable();
    }

    public boolean isLouzhu() {
        return entity.isLouzhu();
    }

    public boolean isManageable() {
        return entity.isManageable();
    }


    public void setImageList(List<ImageData> imageList) {
        this.imageList = imageList;
    }

    /**
     * Writes to the shared entity rather than to this wrapper.
     */
    public void setMoreReplyCount(int moreReplyCount) {
        entity.setMoreReplyCount(moreReplyCount);
    }

    public void setReplyCount(int replyCount) {
        entity.setReplyCount(replyCount);
    }

    public void setReplyList(List<CommentReplyData> replyList) {
        this.replyList = replyList;
    }

}
