/*
 * Orders topics newest reply first and reports the reply times at the two ends of such a list, in
 * milliseconds. TopicListController keeps these two values as its newest and oldest bounds.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.core.utils.StringUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;

class ReplyTimeSortStrategy implements TopicOrder {

    final TopicListController owner;

    ReplyTimeSortStrategy(TopicListController owner) {
        this.owner = owner;
    }

    @Override
    public void sort(List<TopicData> descList) {
        // Sorts the caller's list in place, so callers that must keep their order pass a copy.
        Collections.sort(descList, new ReplyTimeComparator(this));
    }

    /**
     * @param descList : a descending queue
     */
    @Override
    public long getFirstKey(List<TopicData> descList) {
        // Returns 0 for an empty list and also when the first topic has no reply time, so a 0
        // result can mean either case.
        if(StringUtils.isNotEmpty(descList)) {
            TopicData topicData = descList.get(0);
            Date date = topicData.getLastReplyTime();
            if(date != null)
                return date.getTime();
            else
                return 0;
        }
        return 0;
    }

    @Override
    public long getLastKey(List<TopicData> descList) {
        if(StringUtils.isNotEmpty(descList)) {
            // Reads the last element, which is the oldest after sort; the same 0 rules apply.
            TopicData topicData = descList.get(descList.size() - 1);
            Date date = topicData.getLastReplyTime();
            if (date != null) {
                return date.getTime();
            } else {
                return 0;
            }
        }
        return 0;
    }
}
