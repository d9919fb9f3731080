/*
 * Redraws the topic list adapter once TopicTopTask has changed a topic's zhiding flag, reaching
 * the adapter through the task.
 */
package cn.callalin.android.community.controller;

class TopicTopNotifier implements Runnable {
    final TopicTopTask task;

    TopicTopNotifier(TopicTopTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.dataSource.adapter.notifyDataSetChanged();
    }
}
