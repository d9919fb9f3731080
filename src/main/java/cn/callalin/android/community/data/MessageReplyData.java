/*
 * Holds one reply message decoded from the JSON text stored in a ReplyMessageEntity's content.
 * from parses that text with fastjson, which fills commentId, topicId, floor, source and subject
 * through the setters, then attaches the entity the text came from. BaseData is the shape shared
 * by source and subject: an id, author fields, a summary and an image list.
 */
package cn.callalin.android.community.data;

import cn.callalin.android.community.db.data.ImageData;
import cn.callalin.android.community.db.entity.ReplyMessageEntity;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class MessageReplyData {

    /**
     * No public constructor; code outside this class gets instances only through from.
     */
    private MessageReplyData() {
    }

    private long commentId;
    private long topicId;
    private int floor;
    private BaseData source;
    private BaseData subject;

    /**
     * Has no setter, so it is never filled from the JSON; only from assigns it.
     */
    private ReplyMessageEntity entity;
    
    public static MessageReplyData from(ReplyMessageEntity e) {
        // JSON keys that match no setter are skipped, and a missing key leaves its field at the
        // default: 0 for the numbers and null for the objects.
        MessageReplyData data = JSON.parseObject(e.getContent(), MessageReplyData.class);
        data.entity = e;
        return data;
    }

    public long getCommentId() {
        return commentId;
    }

    public ReplyMessageEntity getEntity() {
        return entity;
    }

    public int getFloor() {
        return floor;
    }

    public BaseData getSource() {
        return source;
    }

    public BaseData getSubject() {
        return subject;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setSource(BaseData source) {
        this.source = source;
    }

    public void setSubject(BaseData subject) {
        this.subject = subject;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public static class BaseData {

        private long id;
        private String authorName;
        private String authorId;
        private String summary;
        private String authorAvatar;
        /**
         * Decoded by fastjson from a JSON array into ImageData elements.
         */
        private List<ImageData> imageList;

        public String getAuthorAvatar() {
            return authorAvatar;
        }

        public String getAuthorId() {
            return authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public long getId() {
            return id;
        }

        public List<ImageData> getImageList() {
            return imageList;
        }

        public String getSummary() {
            return summary;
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

        public void setId(long id) {
            this.id = id;
        }

        public void setImageList(List<ImageData> imageList) {
            this.imageList = imageList;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

    }

}
