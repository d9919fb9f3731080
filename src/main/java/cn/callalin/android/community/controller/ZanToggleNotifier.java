package cn.callalin.android.community.controller;

/**
 * Posted by DataSourceZanToggleTask after a zan add or cancel attempt.
 */
class ZanToggleNotifier implements Runnable {
    final DataSourceZanToggleTask task;

    ZanToggleNotifier(DataSourceZanToggleTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.dataSource.adapter.notifyDataSetChanged();
    }
}
