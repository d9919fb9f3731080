/*
 * Holds one reply notification as a bean on IdEntity, with int codes for its direction and subject
 * kind plus the floor, text and creation time.
 */
package cn.callalin.android.community.db.entity;

import cn.callalin.android.core.db.IdEntity;

import java.util.Date;

public class ReplyMessageEntity extends IdEntity {
    /**
     * messageType is meant to hold one of these two codes and subjectType one of the three
     * SUBJECT_TYPE codes. The setters accept any int, and a new instance reads 0 for both, which
     * is MESSAGE_TYPE_REPLY_ME and SUBJECT_TYPE_MAIN.
     */
    public static final int MESSAGE_TYPE_REPLY_ME = 0;
    public static final int MESSAGE_TYPE_MY_REPLY = 1;
    public static final int SUBJECT_TYPE_MAIN = 0;
    public static final int SUBJECT_TYPE_REPLY_MAIN = 1;
    public static final int SUBJECT_TYPE_REPLY = 2;

    private long messageId;
    private int messageType;
    private int subjectType;
    /**
     * floor is a plain int that starts at 0.
     */
    private int floor;
    private String content;
    private Date createTime;

    public String getContent() {
        return content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public int getFloor() {
        return floor;
    }

    public long getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }
}
