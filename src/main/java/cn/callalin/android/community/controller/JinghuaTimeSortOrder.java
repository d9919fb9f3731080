/*
 * TopicOrder for TopicListController that sorts topics newest jinghua time first. It reports the
 * times of the head and tail, in epoch milliseconds, as paging keys.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.core.utils.StringUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;

class JinghuaTimeSortOrder implements TopicOrder {
    final TopicListController controller;

    JinghuaTimeSortOrder(TopicListController controller) {
        this.controller = controller;
    }

    @Override
    public void sort(List<TopicData> dataList) {
        // Sorts in place, so the caller must pass a mutable list and sees it reordered.
        Collections.sort(dataList, new JinghuaTimeComparator(this));
    }

    /**
     * After sorting, the head holds the newest time. The method returns 0 when
     * StringUtils.isNotEmpty rejects the list or the head has no jinghua time.
     */
    @Override
    public long getFirstKey(List<TopicData> dataList) {
        if (StringUtils.isNotEmpty(dataList)) {
            Date date = dataList.get(0).getJinghuaTime();
            if (date != null) {
                return date.getTime();
            }
        }
        return 0;
    }

    /**
     * Because undated topics sort last, any undated topic in the list lands at the tail, and this
     * key then becomes 0.
     */
    @Override
    public long getLastKey(List<TopicData> dataList) {
        if (StringUtils.isNotEmpty(dataList)) {
            Date date = dataList.get(dataList.size() - 1).getJinghuaTime();
            if (date != null) {
                return date.getTime();
            }
        }
        return 0;
    }
}
