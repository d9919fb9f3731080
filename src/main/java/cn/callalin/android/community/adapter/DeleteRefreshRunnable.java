/*
 * Posted after the list removal. It tells the topic activity about the deletion and then redraws
 * the comment list.
 */
package cn.callalin.android.community.adapter;

class DeleteRefreshRunnable implements Runnable {

    final DeleteCommentTask task;

    DeleteRefreshRunnable(DeleteCommentTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.outer.topicActivity.broadcastDeleteComment();
        task.listener.outer.notifyDataSetChanged();
    }

}
