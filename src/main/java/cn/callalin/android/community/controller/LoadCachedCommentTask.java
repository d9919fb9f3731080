/*
 * Runnable wrapper that calls the controller's loadCachedComment, so that the cached-comment load
 * can be scheduled as a task.
 */
package cn.callalin.android.community.controller;

class LoadCachedCommentTask implements Runnable {
    final CommentController controller;

    LoadCachedCommentTask(CommentController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.loadCachedComment();
    }
}
