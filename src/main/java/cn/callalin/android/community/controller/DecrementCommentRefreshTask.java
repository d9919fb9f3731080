package cn.callalin.android.community.controller;

/**
 * Posted by DecrementCommentCountTask2; redraws that task's owner's adapter.
 */
class DecrementCommentRefreshTask implements Runnable {
    DecrementCommentRefreshTask(DecrementCommentCountTask2 task) {
        this.task = task;
    }

    final DecrementCommentCountTask2 task;

    @Override
    public void run() {
        task.owner.adapter.notifyDataSetChanged();
    }
}
