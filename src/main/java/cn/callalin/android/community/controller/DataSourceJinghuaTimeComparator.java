/*
 * Orders topics by jinghua time for TopicJinghuaSortPolicy, newest first; topics without a jinghua
 * time sort after every dated topic.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;

import java.util.Comparator;
import java.util.Date;

class DataSourceJinghuaTimeComparator implements Comparator {
    final TopicJinghuaSortPolicy policy;

    DataSourceJinghuaTimeComparator(TopicJinghuaSortPolicy policy) {
        this.policy = policy;
    }

    public int compareJinghuaTime(TopicData left, TopicData right) {
        Date leftData = left.getJinghuaTime();
        Date rightData = right.getJinghuaTime();

        // Handling of null times: if left is null and right is dated the result is 1, so left goes
        // later; if both are null the result is 0; if left is dated and right is null the result
        // is -1.
        if (leftData == null || rightData == null) {
            if (leftData == null) {
                return rightData != null ? 1 : 0;
            } else {
                return -1;
            }
        }

        // Ordering is descending by milliseconds: times of 2000 and 1000 give -1, so the later
        // time comes first.
        if (leftData.getTime() > rightData.getTime()) {
            return -1;
        }

        if (leftData.getTime() < rightData.getTime()) {
            return 1;
        }

        return 0;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareJinghuaTime((TopicData) lhs, (TopicData) rhs);
    }
}
