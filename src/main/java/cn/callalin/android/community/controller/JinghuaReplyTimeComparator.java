/*
 * Orders JingHuaData by last reply time, newest first, and places items without a reply time after
 * those that have one; the raw Comparator casts both arguments to JingHuaData.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.JingHuaData;

import java.util.Comparator;
import java.util.Date;

class JinghuaReplyTimeComparator implements Comparator {
    JinghuaReplyTimeComparator(JinghuaListController owner) {
        this.owner = owner;
    }

    final JinghuaListController owner;

    public int compareReplyTime(JingHuaData d1, JingHuaData d2) {
        Date t1 = d1.getLastReplyTime();
        Date t2 = d2.getLastReplyTime();
        // Example: with t1=2000 ms and t2=1000 ms, result stays -1, so d1 sorts first. If t1 is
        // null and t2 is set, the result is 1. If t1 is set and t2 is null, it falls through with
        // -1.
        int result = -1;
        if (t1 != null && t2 != null) {
            if (t1.getTime() <= t2.getTime()) {
                if (t1.getTime() < t2.getTime()) {
                    result = 1;
                    return result;
                }
                result = 0;
            }

            return result;
        } else {
            if (t1 == null) {
                result = t2 == null ? 0 : 1;
            }

            return result;
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareReplyTime((JingHuaData) o1, (JingHuaData) o2);
    }
}
