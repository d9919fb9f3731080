/*
 * Removes one topic from the jinghua list. It finds the first adapter item with the given topicId,
 * has CommunityUtils remove that index, and deletes the row from JingHuaDao and, if asked, from
 * TopicDao. It then posts RemoveJingHuaRefreshTask. A topic that is not in the adapter is left in
 * both DAOs, and exceptions are printed and swallowed.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.JingHuaDao;
import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.db.data.JingHuaData;
import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.core.config.AppConfig;

class RemoveJingHuaTask implements Runnable {
    RemoveJingHuaTask(JinghuaListController owner, long topicId, boolean alsoRemoveFavorite) {
        this.owner = owner;
        this.topicId = topicId;
        this.alsoRemoveFavorite = alsoRemoveFavorite;
    }

    final JinghuaListController owner;

    final long topicId;

    final boolean alsoRemoveFavorite;

    @Override
    public void run() {
        try {
            int index = -1;

            for (int i = 0; i < owner.adapter.getItems().size(); ++i) {
                JingHuaData d = (JingHuaData) owner.adapter.getItems().get(i);

                // The break keeps the first match; later duplicates stay in the list.
                if (d.getTopicId() == topicId) {
                    index = i;
                    break;
                }
            }

            if (index != -1) {
                // The in-memory removal is posted to the UI thread first, so a DAO failure below
                // still takes it from the list, with no redraw posted.
                CommunityUtils.removeOnUiThread(owner.adapter.getItems(), index);

                JingHuaDao.getInstance().deleteByTopicId(topicId);

                // A JingHuaDao failure skips this TopicDao delete as well as the redraw.
                if (alsoRemoveFavorite) {
                    TopicDao.getInstance().deleteByTopicId(topicId);
                }

                AppConfig.post(new RemoveJingHuaRefreshTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
