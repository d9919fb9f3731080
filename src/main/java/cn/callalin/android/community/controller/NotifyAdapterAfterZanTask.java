/*
 * Follow-up that ZanTask passes to AppConfig.post; it redraws the controller's adapter after a zan
 * change.
 */
package cn.callalin.android.community.controller;

class NotifyAdapterAfterZanTask implements Runnable {
    final ZanTask parent;

    NotifyAdapterAfterZanTask(ZanTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.controller.adapter.notifyDataSetChanged();
    }
}
