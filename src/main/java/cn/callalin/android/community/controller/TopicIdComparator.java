/*
 * Ascending comparator on topic id, used by TopicIdSortOrder. For example, ids 5 and 9 give -1.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;

import java.util.Comparator;

class TopicIdComparator implements Comparator<TopicData> {
    final TopicIdSortOrder owner;

    TopicIdComparator(TopicIdSortOrder owner) {
        this.owner = owner;
    }

    public int compareTopicId(TopicData topic1, TopicData topic2) {
        // Comparing with < and > instead of subtracting avoids long overflow flipping the sign for
        // far-apart ids.
        return topic1.getTopicId() < topic2.getTopicId() ? -1 : (topic1.getTopicId() > topic2.getTopicId() ? 1 : 0);
    }

    @Override
    public int compare(TopicData topic1, TopicData topic2) {
        return compareTopicId(topic1, topic2);
    }
}
