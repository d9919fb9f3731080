package cn.callalin.android.community.controller;

/**
 * Posted by IncrementCommentCountTask2; redraws that task's owner's adapter.
 */
class IncrementCommentRefreshTask implements Runnable {
    IncrementCommentRefreshTask(IncrementCommentCountTask2 task) {
        this.task = task;
    }

    final IncrementCommentCountTask2 task;

    @Override
    public void run() {
        task.owner.adapter.notifyDataSetChanged();
    }
}
