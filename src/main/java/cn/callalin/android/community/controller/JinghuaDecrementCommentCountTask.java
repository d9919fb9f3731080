/*
 * Lowers one topic's comment count by one, both on the in-memory item from findTopic and in
 * JingHuaDao, then posts DecrementCommentRefreshTask to redraw. If the topic is not in the list,
 * nothing changes, not even the stored count.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.JingHuaDao;
import cn.callalin.android.community.db.data.JingHuaData;
import cn.callalin.android.core.config.AppConfig;

class JinghuaDecrementCommentCountTask implements Runnable {
    JinghuaDecrementCommentCountTask(JinghuaListController owner, long topicId) {
        this.owner = owner;
        this.topicId = topicId;
    }

    final JinghuaListController owner;

    final long topicId;

    @Override
    public void run() {
        JingHuaData jingHuaData = owner.findTopic(topicId);

        if (jingHuaData != null) {
            jingHuaData.setCommentCount(jingHuaData.getCommentCount() - 1);
            JingHuaDao.getInstance().decreaseCommentCount(topicId);
            AppConfig.post(new DecrementCommentRefreshTask(this));
        }
    }
}
