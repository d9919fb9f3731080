/*
 * Sort policy that orders topics by ascending id with DataSourceTopicIdComparator and reports the
 * ids at the list's two ends as the smallest and the largest.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.core.utils.StringUtils;

import java.util.Collections;
import java.util.List;

class TopicIdSortPolicy implements TopicSortPolicy {
    final TopicListDataSource dataSource;

    TopicIdSortPolicy(TopicListDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void sort(List<TopicData> topicList) {
        Collections.sort(topicList, new DataSourceTopicIdComparator(this));
    }

    @Override
    public long lastTopicId(List<TopicData> topicList) {
        if (StringUtils.isNotEmpty(topicList)) {
            return ((TopicData) topicList.get(topicList.size() - 1)).getTopicId();
        }
        // A list that StringUtils.isNotEmpty rejects yields 0 at both ends.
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
