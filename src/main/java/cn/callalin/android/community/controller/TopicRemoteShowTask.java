/*
 * Posted by loadRemoteTopic after the fetched TopicEntity has been written to TopicDao. It
 * converts the entity with TopicData.fromEntity and hands it to onLoaded, which may already have
 * received the cached copy.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.community.db.entity.TopicEntity;

class TopicRemoteShowTask implements Runnable {
    final TopicDetailController controller;
    final TopicEntity entity;

    TopicRemoteShowTask(TopicDetailController controller, TopicEntity entity) {
        this.controller = controller;
        this.entity = entity;
    }

    @Override
    public void run() {
        this.controller.callback.onLoaded(TopicData.fromEntity(this.entity));
    }
}
