/*
 * TopicOrder for TopicListController that sorts topics by ascending id in place, through
 * TopicIdComparatorVariant. The first key is the tail's id, which is the largest, and the last key
 * is the head's id, which is the smallest.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.core.utils.StringUtils;

import java.util.Collections;
import java.util.List;

class TopicIdSortOrderVariant implements TopicOrder {
    final TopicListController controller;

    TopicIdSortOrderVariant(TopicListController controller) {
        this.controller = controller;
    }

    @Override
    public void sort(List<TopicData> dataList) {
        Collections.sort(dataList, new TopicIdComparatorVariant(this));
    }

    @Override
    public long getFirstKey(List<TopicData> dataList) {
        if (StringUtils.isNotEmpty(dataList)) {
            // For example, sorted ids 4, 8 and 15 give a first key of 15 and a last key of 4.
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
