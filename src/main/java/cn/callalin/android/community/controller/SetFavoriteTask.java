/*
 * Records a favorite change for one topic. The in-memory item, if found, gets favoriteable as
 * given, while both JingHuaDao and TopicDao receive !favoriteable; FavoriteRefreshTask is then
 * posted. The DAO writes run even when findTopic finds nothing.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.JingHuaDao;
import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.db.data.JingHuaData;
import cn.callalin.android.core.config.AppConfig;

class SetFavoriteTask implements Runnable {
    SetFavoriteTask(JinghuaListController owner, long topicId, boolean favoriteable) {
        this.owner = owner;
        this.topicId = topicId;
        this.favoriteable = favoriteable;
    }

    final JinghuaListController owner;

    final long topicId;

    final boolean favoriteable;

    @Override
    public void run() {
        try {
            JingHuaData jingHuaData = owner.findTopic(topicId);

            if (jingHuaData != null) {
                jingHuaData.setFavoriteable(favoriteable);
            }

            JingHuaDao.getInstance().setFavorited(topicId, !favoriteable);

            TopicDao.getInstance().setFavorited(topicId, !favoriteable);

            // Skipped if either DAO call throws, in which case the exception is only printed.
            AppConfig.post(new FavoriteRefreshTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
