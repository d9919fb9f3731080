/*
 * Posted by UpdateZanListTask; redraws its controller's adapter so list changes become visible.
 */
package cn.callalin.android.community.controller;

/**
 * 刷新任务
 */
class NotifyAdapterRunnable implements Runnable {
    NotifyAdapterRunnable(UpdateZanListTask owner) {
        this.owner = owner;
    }

    final UpdateZanListTask owner;

    @Override
    public void run() {
        owner.controller.adapter.notifyDataSetChanged();
    }
}
