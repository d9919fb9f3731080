/*
 * Ordering strategy for topic lists: sort the list, then read a numeric paging key from each of
 * its two ends.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;

import java.util.List;

public interface TopicOrder {
    void sort(List<TopicData> list);

    long getFirstKey(List<TopicData> list);

    long getLastKey(List<TopicData> list);
}
