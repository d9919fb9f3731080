/*
 * Holds no data itself; it finds the adapter through the incrementing task's owner, so the raised
 * comment count appears only once this runs.
 */
package cn.callalin.android.community.controller;

/**
 * Posted by JinghuaIncrementCommentCountTask; redraws that task's owner's adapter.
 */
class IncrementCommentRefreshTask implements Runnable {
    IncrementCommentRefreshTask(JinghuaIncrementCommentCountTask task) {
        this.task = task;
    }

    final JinghuaIncrementCommentCountTask task;

    @Override
    public void run() {
        task.owner.adapter.notifyDataSetChanged();
    }
}
