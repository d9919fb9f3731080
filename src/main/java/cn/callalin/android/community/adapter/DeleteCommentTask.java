/*
 * Deletes a comment through the adapter's CommentApi. On success it removes the comment from
 * CommentDao, then posts the list removal and a refresh to AppConfig.post. A false result or a
 * thrown exception shows the failure toast.
 */
package cn.callalin.android.community.adapter;

import cn.callalin.android.community.db.CommentDao;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;

class DeleteCommentTask implements Runnable {

    final DeleteConfirmListener listener;

    DeleteCommentTask(DeleteConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // The local record and the list row are removed only after the server call returns
            // true.
            if (listener.outer.commentApi.deleteComment(listener.comment.getCommentId())) {
                CommentDao.getInstance().deleteById(listener.comment.getCommentId());
                AppConfig.post(new Runnable() {
                    @Override
                    public void run() {
                        // Removes by the int index captured when the dialog opened, not by the
                        // comment object.
                        listener.outer.items.remove(listener.position);
                    }
                });
                // The list change and the refresh both run on the main thread, in that order.
                AppConfig.post(new DeleteRefreshRunnable(this));
                // The toast is shown right away, possibly before the posted removal has run.
                StringUtils.showToast("删除成功！");
            } else {
                StringUtils.showToast("删除失败！");
            }
        } catch (Exception e) {
            e.printStackTrace();
            StringUtils.showToast("删除失败！");
        }
    }

}
