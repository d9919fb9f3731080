/*
 * Receives the reply to PostRemarkTask's remark-list request and forwards it to the activity's
 * handler through ShowPostedRemarkTask. A success with null data posts nothing, so the loading
 * layout stays visible. An error posts a null page, which hides that layout, and toasts its
 * message unless the message is null or "1".
 */
package cn.callalin.android.comment;

import cn.callalin.android.comment.api.ResultListener;
import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.core.utils.StringUtils;

class PostRemarkCallback implements ResultListener {
    final PostRemarkTask task;

    PostRemarkCallback(PostRemarkTask task) {
        this.task = task;
    }

    @Override
    public void onResult(CommentPageData entity, String message) {
        if (entity != null) {
            task.activity.handler.post(new ShowPostedRemarkTask(this, entity));
        }
    }

    @Override
    public void onError(String message) {
        task.activity.handler.post(new ShowPostedRemarkTask(this, null));
        if (message != null && !message.equals("1")) {
            StringUtils.showToast(message);
        }
    }
}
