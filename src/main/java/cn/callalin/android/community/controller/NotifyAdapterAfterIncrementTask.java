/*
 * Follow-up that IncrementCommentCountTask passes to AppConfig.post; it redraws the controller's
 * adapter after the count changes.
 */
package cn.callalin.android.community.controller;

class NotifyAdapterAfterIncrementTask implements Runnable {
    final IncrementCommentCountTask parent;

    NotifyAdapterAfterIncrementTask(IncrementCommentCountTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.controller.adapter.notifyDataSetChanged();
    }
}
