/*
 * Posted to the UI thread after a comment removal, it tells the controller's adapter that its
 * items changed.
 */
package cn.callalin.android.community.controller;

class NotifyRemoveTask implements Runnable {
    final RemoveCommentTask parentTask;

    NotifyRemoveTask(RemoveCommentTask removeCommentTask) {
        this.parentTask = removeCommentTask;
    }

    @Override
    public void run() {
        parentTask.controller.adapter.notifyDataSetChanged();
    }
}
