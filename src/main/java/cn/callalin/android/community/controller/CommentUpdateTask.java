/*
 * Reports an edited comment to the controller's callback as a success, converting the stored
 * CommentEntity with CommentData.fromEntity, the same path CommentAddTask uses for new comments.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.CommentData;
import cn.callalin.android.community.db.entity.CommentEntity;

class CommentUpdateTask implements Runnable {
    final CommentEntity entity;
    final CommentController controller;

    CommentUpdateTask(CommentController controller, CommentEntity entity) {
        this.controller = controller;
        this.entity = entity;
    }

    @Override
    public void run() {
        this.controller.callback.onSuccess(CommentData.fromEntity(this.entity));
    }
}
