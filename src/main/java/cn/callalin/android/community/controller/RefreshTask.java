/*
 * Runnable wrapper that calls the controller's loadRemoteComment, so that a remote comment reload
 * can be scheduled as a task.
 */
package cn.callalin.android.community.controller;

class RefreshTask implements Runnable {
    final CommentController controller;

    RefreshTask(CommentController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.loadRemoteComment();
    }
}
