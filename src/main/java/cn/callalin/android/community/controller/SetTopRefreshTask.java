/*
 * Posted by SetTopTask after the top flag is stored; redraws the owning adapter.
 */
package cn.callalin.android.community.controller;

class SetTopRefreshTask implements Runnable {
    SetTopRefreshTask(SetTopTask task) {
        this.task = task;
    }

    final SetTopTask task;

    @Override
    public void run() {
        task.owner.adapter.notifyDataSetChanged();
    }
}
