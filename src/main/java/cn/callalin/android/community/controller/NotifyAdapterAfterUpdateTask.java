/*
 * Follow-up that TopicUpdateTask passes to AppConfig.post; it redraws the controller's adapter
 * after fields are copied.
 */
package cn.callalin.android.community.controller;

class NotifyAdapterAfterUpdateTask implements Runnable {
    final TopicUpdateTask parent;

    NotifyAdapterAfterUpdateTask(TopicUpdateTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.controller.adapter.notifyDataSetChanged();
    }
}
