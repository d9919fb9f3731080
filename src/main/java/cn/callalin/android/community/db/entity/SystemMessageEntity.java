/*
 * Holds one system message as a bean on IdEntity: text, a type string and a click-action string,
 * all passed through getters and setters unchanged.
 */
package cn.callalin.android.community.db.entity;

import cn.callalin.android.core.db.IdEntity;

import java.util.Date;

public class SystemMessageEntity extends IdEntity {
    private long messageId;
    private String content;
    private String type;
    private String clickAction;
    /**
     * createTime is a primitive long that starts at 0, while readTime is a Date that stays null
     * until setReadTime is called, so the two times have different types and different empty
     * values.
     */
    private long createTime;
    private Date readTime;

    public String getClickAction() {
        return clickAction;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getMessageId() {
        return messageId;
    }

    public Date getReadTime() {
        return readTime;
    }

    public String getType() {
        return type;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setReadTime(Date readTime) {
        this.readTime = readTime;
    }

    public void setType(String type) {
        this.type = type;
    }
}
