/*
 * Redraws the topic list adapter after CommentCountDecrementTask has lowered a topic's comment
 * count, reaching the adapter through the task's data source.
 */
package cn.callalin.android.community.controller;

class CommentCountDecrementNotifier implements Runnable {
    final CommentCountDecrementTask task;

    CommentCountDecrementNotifier(CommentCountDecrementTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.dataSource.adapter.notifyDataSetChanged();
    }
}
