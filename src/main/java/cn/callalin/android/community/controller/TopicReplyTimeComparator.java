/*
 * Orders TopicData newest last reply first, placing topics without a reply time after all dated
 * ones; ReplyTimeSorter sorts with it.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;

import java.util.Comparator;
import java.util.Date;

class TopicReplyTimeComparator implements Comparator {
    final ReplyTimeSorter sorter;

    TopicReplyTimeComparator(ReplyTimeSorter sorter) {
        this.sorter = sorter;
    }

    /**
     * Example: 10:05 against 10:00 gives -1, so 10:05 comes first. A null date against 10:00 gives
     * 1, so the undated topic sorts later, and two nulls give 0.
     */
    public int compareReplyTime(TopicData event, TopicData another) {
        Date dlt = event.getLastReplyTime();
        Date dlt2 = another.getLastReplyTime();
        if (dlt != null && dlt2 != null) {
            if (dlt.getTime() > dlt2.getTime()) {
                return -1;
            } else if (dlt.getTime() < dlt2.getTime()) {
                return 1;
            } else {
                return 0;
            }
        } else if (dlt == null) {
            if (dlt2 == null) {
                return 0;
            }
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        int flag = compareReplyTime(
                (TopicData) arg0,
                (TopicData) arg1
        );
        return flag;
    }
}
