/*
 * Posted after SaveReplyTask updates a comment's replies, it makes the controller's adapter
 * redraw.
 */
package cn.callalin.android.community.controller;

class NotifyReplyTask implements Runnable {
    final SaveReplyTask parentTask;

    NotifyReplyTask(SaveReplyTask saveReplyTask) {
        this.parentTask = saveReplyTask;
    }

    @Override
    public void run() {
        parentTask.controller.adapter.notifyDataSetChanged();
    }
}
