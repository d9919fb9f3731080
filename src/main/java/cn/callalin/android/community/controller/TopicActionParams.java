package cn.callalin.android.community.controller;

/**
 * A topic's moderation state as the manager popup edits it: essence and top flags, its id and its
 * author.
 */
public class TopicActionParams {
    private long topicId;
    private String userId;
    private boolean essence;
    private boolean top;

    public TopicActionParams copy() {
        TopicActionParams copy = new TopicActionParams();
        copy.topicId = topicId;
        copy.userId = userId;
        copy.essence = essence;
        copy.top = top;
        return copy;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isEssence() {
        return essence;
    }

    public void setEssence(boolean essence) {
        this.essence = essence;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
