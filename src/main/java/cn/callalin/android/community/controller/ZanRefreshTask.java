/*
 * Posted by ZanToggleTask whenever the toggle ran without throwing; redraws the owning adapter.
 */
package cn.callalin.android.community.controller;

class ZanRefreshTask implements Runnable {
    ZanRefreshTask(ZanToggleTask task) {
        this.task = task;
    }

    final ZanToggleTask task;

    @Override
    public void run() {
        task.owner.adapter.notifyDataSetChanged();
    }
}
