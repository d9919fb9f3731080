/*
 * Runnable queued by RemoteExamApi.sendStatusAsync that loads one page of reviews through
 * JiaxiaoApi.getDianpingList. It passes param1, flag, page, pageSize and the callback exactly as
 * captured at construction.
 */
package cn.callalin.android.jiaxiao.remote;

import cn.callalin.android.jiaxiao.api.CommentListCallback;
import cn.callalin.android.jiaxiao.api.JiaxiaoApi;

class SendStatusTask implements Runnable {
    final RemoteExamApi api;
    final CommentListCallback callback;
    final boolean flag;
    final int page;
    final int pageSize;
    final String param1;
    final int type;

    /**
     * The constructor takes flag before page and pageSize, so callers must keep that order.
     */
    SendStatusTask(RemoteExamApi remoteExamApi, int type, String param1, boolean flag, int page, int pageSize, CommentListCallback commentListCallback) {
        this.api = remoteExamApi;
        this.type = type;
        this.param1 = param1;
        this.flag = flag;
        this.page = page;
        this.pageSize = pageSize;
        this.callback = commentListCallback;
    }

    @Override
    public void run() {
        JiaxiaoApi.getDianpingList((this.type == 1) ? "" : "", this.param1, this.flag, this.page, this.pageSize, this.callback);
    }
}
