/*
 * Sort policy that orders topics by ascending id and reads the ids at the two ends of the list;
 * after sorting, the first element holds the smallest id and the last holds the largest.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.core.utils.StringUtils;

import java.util.Collections;
import java.util.List;

class TopicIdOrderPolicy implements TopicSortPolicy {
    final TopicListDataSource dataSource;

    TopicIdOrderPolicy(TopicListDataSource topicListDataSource) {
        this.dataSource = topicListDataSource;
    }

    @Override
    public void sort(List<TopicData> topicList) {
        Collections.sort(topicList, new TopicIdOrderComparator(this));
    }

    @Override
    public long lastTopicId(List<TopicData> topicList) {
        if (StringUtils.isNotEmpty(topicList)) {
            return ((TopicData) topicList.get(topicList.size() - 1)).getTopicId();
        }
        // A list that StringUtils.isNotEmpty rejects yields 0.
        return 0;
    }

    @Override
    public long firstTopicId(List<TopicData> topicList) {
        if (StringUtils.isNotEmpty(topicList)) {
            return ((TopicData) topicList.get(0)).getTopicId();
        }
        return 0;
    }
}
