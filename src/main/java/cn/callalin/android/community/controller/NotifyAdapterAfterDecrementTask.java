/*
 * Follow-up that DecrementCommentCountTask passes to AppConfig.post; it redraws the controller's
 * adapter after the count changes.
 */
package cn.callalin.android.community.controller;

class NotifyAdapterAfterDecrementTask implements Runnable {
    final DecrementCommentCountTask parent;

    NotifyAdapterAfterDecrementTask(DecrementCommentCountTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.controller.adapter.notifyDataSetChanged();
    }
}
