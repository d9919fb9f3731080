package cn.callalin.android.community.controller;

/**
 * Posted by DataSourceTopicUpdateTask once the list entry and database are updated.
 */
class TopicUpdateNotifier implements Runnable {
    final DataSourceTopicUpdateTask task;

    TopicUpdateNotifier(DataSourceTopicUpdateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.dataSource.adapter.notifyDataSetChanged();
    }
}
