package cn.callalin.android.community.controller;

/**
 * Posted by TopicUpdateTask2 once the list entry and database are updated.
 */
class TopicUpdateNotifier implements Runnable {
    final TopicUpdateTask2 task;

    TopicUpdateNotifier(TopicUpdateTask2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.dataSource.adapter.notifyDataSetChanged();
    }
}
