/*
 * Redraws the topic list adapter once TopicRemoveTask has removed a topic, reaching the adapter
 * through the task's data source.
 */
package cn.callalin.android.community.controller;

class TopicRemoveNotifier implements Runnable {
    final TopicRemoveTask task;

    TopicRemoveNotifier(TopicRemoveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.dataSource.adapter.notifyDataSetChanged();
    }
}
