/*
 * Plain holder for one notice: a type string, a creation time, a title and the topic it points to.
 * The three constants name the expected type values, but setType accepts any string without
 * checking it.
 */
package cn.callalin.android.community.db.data;

public class NoticeData {
    /**
     * Expected values for type; compare them with equals, since getType returns whatever string
     * was set.
     */
    public static final String TYPE_ACTIVITY = "activity";
    public static final String TYPE_ZHIDING = "zhiding";
    public static final String TYPE_NOTICE = "notice";

    private String type;
    private long createTime;
    private String title;

    public long getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public long getTopicId() {
        return topicId;
    }

    public String getType() {
        return type;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Defaults to 0 until setTopicId is called.
     */
    private long topicId;

}
