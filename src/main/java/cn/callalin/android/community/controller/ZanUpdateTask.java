/*
 * Sets a new zan list, count and zanable flag on the matching adapter row, then posts ZanUiTask to
 * redraw. Nothing is written to the database here.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.core.config.AppConfig;

import java.util.List;

class ZanUpdateTask implements Runnable {
    final TopicListController owner;
    final long topicId;
    final List zanList;
    final int zanCount;
    final boolean zanable;

    ZanUpdateTask(TopicListController owner, long topicId, List zanList,
                  int zanCount, boolean zanable) {
        this.owner = owner;
        this.topicId = topicId;
        this.zanList = zanList;
        this.zanCount = zanCount;
        this.zanable = zanable;
    }

    @Override
    public void run() {
        try {
            TopicData topicData = owner.findTopic(topicId);
            // If the id matches no row, nothing changes and no redraw is posted; any exception is
            // printed and swallowed.
            if(topicData != null) {
                topicData.setZanList(zanList);
                topicData.setZanCount(zanCount);
                topicData.setZanable(zanable);
                AppConfig.post(new ZanUiTask(this));
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
