/*
 * TopicOrder for TopicListController that sorts topics by ascending id in place. The first key is
 * therefore the largest id, at the tail, and the last key is the smallest id, at the head.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.core.utils.StringUtils;

import java.util.Collections;
import java.util.List;

class TopicIdSortOrder implements TopicOrder {
    final TopicListController controller;

    TopicIdSortOrder(TopicListController controller) {
        this.controller = controller;
    }

    @Override
    public void sort(List<TopicData> dataList) {
        Collections.sort(dataList, new TopicIdComparator(this));
    }

    @Override
    public long getFirstKey(List<TopicData> dataList) {
        if (StringUtils.isNotEmpty(dataList)) {
            // For example, sorted ids 3, 7 and 12 give a first key of 12 and a last key of 3.
            // Either key is 0 when StringUtils.isNotEmpty rejects the list.
            return dataList.get(dataList.size() - 1).getTopicId();
        }
        return 0;
    }

    @Override
    public long getLastKey(List<TopicData> dataList) {
        if (StringUtils.isNotEmpty(dataList)) {
            return dataList.get(0).getTopicId();
        }
        return 0;
    }
}
