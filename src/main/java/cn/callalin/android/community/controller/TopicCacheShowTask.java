/*
 * Posted by loadCachedTopic when TopicDao has the topic. It wraps the entity with
 * TopicData.fromEntity and delivers it through onLoaded, and it is posted before the remote fetch
 * starts.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.community.db.entity.TopicEntity;

class TopicCacheShowTask implements Runnable {
    final TopicDetailController controller;
    final TopicEntity entity;

    TopicCacheShowTask(TopicDetailController controller, TopicEntity entity) {
        this.controller = controller;
        this.entity = entity;
    }

    @Override
    public void run() {
        this.controller.callback.onLoaded(TopicData.fromEntity(this.entity));
    }
}
