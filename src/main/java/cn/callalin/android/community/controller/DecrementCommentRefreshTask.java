/*
 * Carries no data of its own; it reaches the list controller's adapter through the posting task's
 * owner field, so the new count shows only after this runs.
 */
package cn.callalin.android.community.controller;

/**
 * Posted by JinghuaDecrementCommentCountTask; redraws that task's owner's adapter.
 */
class DecrementCommentRefreshTask implements Runnable {
    DecrementCommentRefreshTask(JinghuaDecrementCommentCountTask task) {
        this.task = task;
    }

    final JinghuaDecrementCommentCountTask task;

    @Override
    public void run() {
        task.owner.adapter.notifyDataSetChanged();
    }
}
