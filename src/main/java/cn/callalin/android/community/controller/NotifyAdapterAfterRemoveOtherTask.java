/*
 * Follow-up that RemoveTopicOtherDbTask passes to AppConfig.post; it redraws the controller's
 * adapter once the topic is removed.
 */
package cn.callalin.android.community.controller;

class NotifyAdapterAfterRemoveOtherTask implements Runnable {
    final RemoveTopicOtherDbTask parent;

    NotifyAdapterAfterRemoveOtherTask(RemoveTopicOtherDbTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.controller.adapter.notifyDataSetChanged();
    }
}
