package cn.callalin.android.community.controller;

import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.core.config.AppConfig;

/**
 * Runs off the UI thread; it posts the comment's removal from the adapter's list, then the change
 * notification to the UI thread.
 */
class RemoveCommentTask implements Runnable {
    final TopicCommentController controller;
    final long commentId;

    RemoveCommentTask(TopicCommentController controller, long commentId) {
        this.controller = controller;
        this.commentId = commentId;
    }

    @Override
    public void run() {
        try {
            int index = controller.indexOfComment(commentId);
            if (index != -1) {
                CommunityUtils.removeOnUiThread(controller.adapter.getItems(), index);
                // Only notifies when something was actually removed.
                AppConfig.post(new NotifyRemoveTask(this));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
