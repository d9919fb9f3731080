/*
 * Sort policy that orders topics by jinghua time, newest first, and reports the list's two ends as
 * jinghua timestamps in milliseconds rather than as topic ids.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.core.utils.StringUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;

class TopicJinghuaSortPolicy implements TopicSortPolicy {
    final TopicListDataSource dataSource;

    TopicJinghuaSortPolicy(TopicListDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void sort(List<TopicData> topicList) {
        Collections.sort(topicList, new DataSourceJinghuaTimeComparator(this));
    }

    @Override
    public long lastTopicId(List<TopicData> topicList) {
        // Reads the first element, which holds the newest jinghua time after sorting; an empty
        // list or a missing time gives 0. For sorted times 3000, 2000 and 1000, this returns 3000
        // and firstTopicId returns 1000.
        if (!StringUtils.isNotEmpty(topicList)) {
            return 0;
        }
        Date jinghuaTime = ((TopicData) topicList.get(0)).getJinghuaTime();
        if (jinghuaTime != null) {
            return jinghuaTime.getTime();
        }
        return 0;
    }

    @Override
    public long firstTopicId(List<TopicData> topicList) {
        if (!StringUtils.isNotEmpty(topicList)) {
            return 0;
        }
        // Reads the last element, which holds the oldest time after sorting; undated topics sort
        // last, so a list ending in an undated topic returns 0.
        Date jinghuaTime = ((TopicData) topicList.get(topicList.size() - 1)).getJinghuaTime();
        if (jinghuaTime != null) {
            return jinghuaTime.getTime();
        }
        return 0;
    }
}
