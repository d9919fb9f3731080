/*
 * Orders topics by ascending topic id for TopicIdSortPolicy, so that after sorting the smallest id
 * is first and the largest is last.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;

import java.util.Comparator;

class DataSourceTopicIdComparator implements Comparator {
    final TopicIdSortPolicy policy;

    DataSourceTopicIdComparator(TopicIdSortPolicy policy) {
        this.policy = policy;
    }

    public int compareTopicId(TopicData left, TopicData right) {
        // Comparing with < and > avoids subtracting two long ids, which could overflow when the
        // difference is narrowed to an int; equal ids return 0.
        if (left.getTopicId() < right.getTopicId()) {
            return -1;
        }
        if (left.getTopicId() > right.getTopicId()) {
            return 1;
        }
        return 0;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareTopicId((TopicData) lhs, (TopicData) rhs);
    }
}
