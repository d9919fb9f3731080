/*
 * Follow-up that RemoveTopicTask passes to AppConfig.post; it redraws the controller's adapter
 * after the removal.
 */
package cn.callalin.android.community.controller;

class NotifyAdapterAfterRemoveTask implements Runnable {
    final RemoveTopicTask parent;

    NotifyAdapterAfterRemoveTask(RemoveTopicTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.controller.adapter.notifyDataSetChanged();
    }
}
