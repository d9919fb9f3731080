/*
 * Sends the delete request for the topic held by its DeleteConfirmListener through the
 * controller's TopicApi and reports the outcome with a toast.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.core.utils.StringUtils;

class DeleteTopicTask implements Runnable {
    final DeleteConfirmListener deleteConfirmListener;

    DeleteTopicTask(DeleteConfirmListener deleteConfirmListener) {
        this.deleteConfirmListener = deleteConfirmListener;
    }

    @Override
    public void run() {
        try {
            boolean success = this.deleteConfirmListener.controller.topicApi.deleteTopic(this.deleteConfirmListener.topicId);
            if (success) {
                // On success the activity is finished through finishWithDeleted before the 删除成功
                // (deleted) toast; a false result shows only 删除失败 (delete failed).
                this.deleteConfirmListener.controller.activity.finishWithDeleted();
                StringUtils.showToast("删除成功！");
            } else {
                StringUtils.showToast("删除失败！");
            }
        } catch (Exception e) {
            // An exception is only printed, so no toast appears and the activity stays open.
            e.printStackTrace();
        }
    }
}
