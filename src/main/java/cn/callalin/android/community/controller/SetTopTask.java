/*
 * Marks one topic as pinned or not. It sets zhiding on the item from findTopic and stores the same
 * flag through JingHuaDao.setTop, then posts SetTopRefreshTask. Any exception is printed and stops
 * the later steps, so no redraw is posted.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.JingHuaDao;
import cn.callalin.android.community.db.data.JingHuaData;
import cn.callalin.android.core.config.AppConfig;

class SetTopTask implements Runnable {
    SetTopTask(JinghuaListController owner, long topicId, boolean top) {
        this.owner = owner;
        this.topicId = topicId;
        this.top = top;
    }

    final JinghuaListController owner;

    final long topicId;

    final boolean top;

    @Override
    public void run() {
        try {
            JingHuaData jingHuaData = owner.findTopic(topicId);
            jingHuaData.setZhiding(top);
            JingHuaDao.getInstance().setTop(topicId, top);

            AppConfig.post(new SetTopRefreshTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
