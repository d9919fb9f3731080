/*
 * Strategy for sorting a topic list and reading the long key values found at its two ends.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;

import java.util.List;

public interface TopicSortPolicy {
    long firstTopicId(List<TopicData> list);

    long lastTopicId(List<TopicData> list);

    void sort(List<TopicData> list);
}
