package cn.callalin.android.community.controller;

/**
 * Told what a moderator did to a topic, so the screen showing it can follow.
 */
public interface TopicActionListener {
    void deleteTopic(long topicId);

    void setEssence(long topicId, boolean isEssence);

    void setTop(long topicId, boolean isTop);
}
