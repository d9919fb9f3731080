/*
 * Posted by ZanTask to redraw the topic list after an add or remove call finishes.
 */
package cn.callalin.android.community.adapter;

class NotifyAdapterRunnable implements Runnable {

    final ZanTask task;

    NotifyAdapterRunnable(ZanTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.outer.notifyDataSetChanged();
    }

}
