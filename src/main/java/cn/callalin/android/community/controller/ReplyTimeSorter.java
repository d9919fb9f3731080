/*
 * Sort policy for listType 0: it orders topics newest reply first and takes the list's two cursor
 * values from the last-reply timestamps at either end.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.core.utils.StringUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class ReplyTimeSorter implements TopicSortPolicy {
    final TopicListDataSource controller;

    ReplyTimeSorter(TopicListDataSource controller) {
        this.controller = controller;
    }

    @Override
    public void sort(List<TopicData> topicList) {
        // Reorders the given list in place, using TopicReplyTimeComparator.
        Collections.sort(topicList, new TopicReplyTimeComparator(this));
    }

    /**
     * Returns the first element's last-reply time in milliseconds, which after sort is the newest;
     * an empty list or a null date gives 0. Example: sorted times 10:05, 10:00, 09:50 give 10:05.
     */
    @Override
    public long lastTopicId(List<TopicData> topicList) {
        if (StringUtils.isNotEmpty((Collection<?>) topicList)) {
            Date date = topicList.get(0).getLastReplyTime();
            if (date != null) {
                return date.getTime();
            }
        }
        return 0;
    }

    /**
     * Reads the last element instead, so the same sorted list gives 09:50, the oldest end.
     */
    @Override
    public long firstTopicId(List<TopicData> replyList) {
        if (StringUtils.isNotEmpty((Collection<?>) replyList)) {
            Date date = replyList.get(replyList.size() - 1).getLastReplyTime();
            if (date != null) {
                return date.getTime();
            }
        }
        return 0;
    }
}
