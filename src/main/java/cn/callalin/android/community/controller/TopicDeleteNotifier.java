/*
 * Redraws the topic list adapter once TopicDeleteTask has removed a topic, reaching the adapter
 * through the task's data source.
 */
package cn.callalin.android.community.controller;

class TopicDeleteNotifier implements Runnable {
    final TopicDeleteTask task;

    TopicDeleteNotifier(TopicDeleteTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.dataSource.adapter.notifyDataSetChanged();
    }
}
