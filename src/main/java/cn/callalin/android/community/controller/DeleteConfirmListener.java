/*
 * Listener for the dialog built by TopicDetailController.confirmDelete: the left button queues a
 * DeleteTopicTask through AppConfig.execute, and the right button does nothing.
 */
package cn.callalin.android.community.controller;

import android.app.Dialog;

import cn.callalin.android.community.view.ConfirmDialogListener;
import cn.callalin.android.core.config.AppConfig;

class DeleteConfirmListener implements ConfirmDialogListener {
    final TopicDetailController controller;
    /**
     * The id passed to confirmDelete, not the controller's own topicId field.
     */
    final long topicId;

    DeleteConfirmListener(TopicDetailController controller, long topicId) {
        this.controller = controller;
        this.topicId = topicId;
    }

    @Override
    public void onLeftClick(Dialog dialog) {
        AppConfig.execute(new DeleteTopicTask(this));
    }

    @Override
    public void onRightClick(Dialog dialog) {
    }
}
