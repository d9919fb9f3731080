/*
 * Record for a topic with its comment count, creation time and a token string, built on the
 * IdEntity base; it only stores values through plain getters and setters.
 */
package cn.callalin.android.comment.entity;

import cn.callalin.android.core.db.IdEntity;

/**
 * 话题实体类， TopicCount
 */

public class TopicCountEntity extends IdEntity {

    private static final long serialVersionUID = 953014644546717162L;
    // 话题名称
    private String topic;

    private int commentCount;

    /**
     * Kept as a long; nothing here converts or checks it.
     */
    private long createTime;

    private String token;

    public int getCommentCount() {
        return commentCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getToken() {
        return token;
    }

    public String getTopic() {
        return topic;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

}
