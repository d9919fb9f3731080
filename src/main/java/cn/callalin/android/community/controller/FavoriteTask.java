/*
 * Changes a topic's favorite flag on the matching adapter row only, with no database write, and
 * then posts FavoriteUiTask to redraw the list.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.core.config.AppConfig;

class FavoriteTask implements Runnable {

    final TopicListController owner;
    final long topicId;
    final boolean favoriteable;

    FavoriteTask(TopicListController owner, long topicId, boolean favoriteable) {
        this.owner = owner;
        this.topicId = topicId;
        this.favoriteable = favoriteable;
    }

    @Override
    public void run() {
        try {
            TopicData topicData = owner.findTopic(topicId);
            // If the id matches no row, nothing changes and no redraw is posted; any exception is
            // printed and swallowed.
            if(topicData != null) {
                topicData.setFavoriteable(favoriteable);
                AppConfig.post(new FavoriteUiTask(this));
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
