/*
 * Raises one topic's comment count by one in the in-memory item and in JingHuaDao, then posts
 * IncrementCommentRefreshTask. The DAO is touched only when findTopic finds the topic, so an item
 * missing from the list leaves the stored count unchanged.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.JingHuaDao;
import cn.callalin.android.community.db.data.JingHuaData;
import cn.callalin.android.core.config.AppConfig;

class JinghuaIncrementCommentCountTask implements Runnable {
    JinghuaIncrementCommentCountTask(JinghuaListController owner, long topicId) {
        this.owner = owner;
        this.topicId = topicId;
    }

    final JinghuaListController owner;

    final long topicId;

    @Override
    public void run() {
        JingHuaData jingHuaData = owner.findTopic(topicId);

        if (jingHuaData != null) {
            jingHuaData.setCommentCount(jingHuaData.getCommentCount() + 1);
            JingHuaDao.getInstance().increaseCommentCount(topicId);
            AppConfig.post(new IncrementCommentRefreshTask(this));
        }
    }
}
