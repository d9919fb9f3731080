/*
 * Orders TopicData by last reply time for ReplyTimeSortStrategy. Because compare casts both raw
 * arguments to TopicData, any other element type throws ClassCastException.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;

import java.util.Comparator;
import java.util.Date;

/**
 * 回复时间
 *
 */
class ReplyTimeComparator implements Comparator{

    final ReplyTimeSortStrategy strategy;

    ReplyTimeComparator(ReplyTimeSortStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * 比较两个元素的最后回复时间，回复时间较晚的排在前面；
     * 没有回复时间的排在有回复时间的之后
     */
    public int compareReplyTime(TopicData two, TopicData three){
        Date date2 = two.getLastReplyTime();
        Date date3 = three.getLastReplyTime();
        // Starts at -1 (first argument first) and keeps that value when the first time is later or
        // only the first has a time. For example, 10:05 vs 09:50 gives -1, 09:50 vs 10:05 gives 1,
        // and equal times or both missing give 0.
        int orderChange = -1;

        if(date2 != null) {
            if(date3 != null) {
                if(date2.getTime() <= date3.getTime())
                    orderChange = date2.getTime() < date3.getTime() ? 1 : 0;
            }
        } else {
            orderChange = date3 != null ? 1 : 0;
        }

        return orderChange;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareReplyTime((TopicData)lhs, (TopicData)rhs);
    }
}
