package cn.callalin.android.community.controller;

/**
 * Runs loadCachedComment on whatever executor posts this task.
 */
class LoadMoreTask implements Runnable {
    final CommentController controller;

    LoadMoreTask(CommentController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.loadCachedComment();
    }
}
