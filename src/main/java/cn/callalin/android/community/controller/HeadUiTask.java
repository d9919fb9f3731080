/*
 * Binds a fetched header on the UI thread, using the head captured at fetch time rather than
 * rereading the host's field.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.api.data.HuoDongHead;

class HeadUiTask implements Runnable {
    final HeadLoadTask loadTask;
    final HuoDongHead head;
    HeadUiTask(HeadLoadTask loadTask, HuoDongHead head) {
        this.loadTask = loadTask;
        this.head = head;
    }
    @Override
    public void run() {
        loadTask.host.bindData(head);
    }
}
