/*
 * Redraws the topic list adapter after CommentCountIncrementTask has raised a topic's comment
 * count, reaching the adapter through the task's data source.
 */
package cn.callalin.android.community.controller;

class CommentCountIncrementNotifier implements Runnable {
    final CommentCountIncrementTask task;

    CommentCountIncrementNotifier(CommentCountIncrementTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.dataSource.adapter.notifyDataSetChanged();
    }
}
