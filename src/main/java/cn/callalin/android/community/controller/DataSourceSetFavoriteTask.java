/*
 * Changes the favorite flag of a topic already shown in the list adapter, then posts a
 * FavoriteNotifyTask so the list redraws.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.core.config.AppConfig;

class DataSourceSetFavoriteTask implements Runnable {
    final TopicListDataSource controller;
    final long topicId;
    final boolean favoriteable;

    DataSourceSetFavoriteTask(TopicListDataSource controller, long topicId, boolean favoriteable) {
        this.controller = controller;
        this.topicId = topicId;
        this.favoriteable = favoriteable;
    }

    @Override
    public void run() {
        try {
            // Only the adapter's current items are searched. A topic that is not listed is skipped
            // without any effect, and nothing is written to TopicDao here.
            TopicData data = controller.findTopicById(topicId);
            if (data != null) {
                data.setFavoriteable(favoriteable);
                AppConfig.post(new FavoriteNotifyTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
