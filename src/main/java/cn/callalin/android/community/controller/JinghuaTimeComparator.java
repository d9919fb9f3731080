/*
 * Orders topics by jinghua time, newest first, with topics lacking a time after all dated ones.
 * JinghuaTimeSortOrder sorts with it before reading the keys at the list's ends.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;

import java.util.Comparator;
import java.util.Date;

class JinghuaTimeComparator implements Comparator<TopicData> {
    final JinghuaTimeSortOrder owner;

    JinghuaTimeComparator(JinghuaTimeSortOrder owner) {
        this.owner = owner;
    }

    // Newest jinghua time first; topics without one go last.
    public int compareJinghuaTime(TopicData topic1, TopicData topic2) {
        Date date1 = topic1.getJinghuaTime();
        Date date2 = topic2.getJinghuaTime();
        // With a null involved: both null give 0, only the first null gives 1, and only the second
        // null falls through to the final -1.
        if (date1 == null || date2 == null) {
            if (date1 == null) {
                if (date2 != null) {
                    return 1;
                }
                return 0;
            }
        } else if (date1.getTime() > date2.getTime()) {
            return -1;
        } else {
            if (date1.getTime() < date2.getTime()) {
                return 1;
            }
            return 0;
        }
        return -1;
    }

    @Override
    public int compare(TopicData topic1, TopicData topic2) {
        return compareJinghuaTime(topic1, topic2);
    }
}
