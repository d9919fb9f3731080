/*
 * Reports a newly added comment to the controller's callback as a success, converting the stored
 * CommentEntity with CommentData.fromEntity at run time.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.CommentData;
import cn.callalin.android.community.db.entity.CommentEntity;

class CommentAddTask implements Runnable {
    final CommentEntity entity;
    final CommentController controller;

    CommentAddTask(CommentController controller, CommentEntity entity) {
        this.controller = controller;
        this.entity = entity;
    }

    @Override
    public void run() {
        this.controller.callback.onSuccess(CommentData.fromEntity(this.entity));
    }
}
