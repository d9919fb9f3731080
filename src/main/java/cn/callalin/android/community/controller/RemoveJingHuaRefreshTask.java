/*
 * Posted by RemoveJingHuaTask after a topic is removed; redraws the owning controller's adapter.
 */
package cn.callalin.android.community.controller;

class RemoveJingHuaRefreshTask implements Runnable {
    RemoveJingHuaRefreshTask(RemoveJingHuaTask task) {
        this.task = task;
    }

    final RemoveJingHuaTask task;

    @Override
    public void run() {
        task.owner.adapter.notifyDataSetChanged();
    }
}
