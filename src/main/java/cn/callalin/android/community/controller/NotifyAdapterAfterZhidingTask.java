/*
 * Follow-up that SetZhidingTask passes to AppConfig.post; it redraws the controller's adapter
 * after the flag changes.
 */
package cn.callalin.android.community.controller;

class NotifyAdapterAfterZhidingTask implements Runnable {
    final SetZhidingTask parent;

    NotifyAdapterAfterZhidingTask(SetZhidingTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.controller.adapter.notifyDataSetChanged();
    }
}
