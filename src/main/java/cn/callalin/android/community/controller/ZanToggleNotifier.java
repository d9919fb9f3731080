package cn.callalin.android.community.controller;

/**
 * Posted by ZanToggleTask3 after a zan add or cancel attempt.
 */
class ZanToggleNotifier implements Runnable {
    final ZanToggleTask3 task;

    ZanToggleNotifier(ZanToggleTask3 task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.dataSource.adapter.notifyDataSetChanged();
    }
}
