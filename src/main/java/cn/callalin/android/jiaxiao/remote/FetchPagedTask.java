/*
 * Runnable created by RemoteExamApi.fetchPagedAsync that captures a query string, page number,
 * page size and callback. It requests that page through JiaxiaoApi.getAllDianpingList when the
 * executor runs it; every field is final, so each page needs a new task.
 */
package cn.callalin.android.jiaxiao.remote;

import cn.callalin.android.jiaxiao.api.CommentListCallback;
import cn.callalin.android.jiaxiao.api.JiaxiaoApi;

class FetchPagedTask implements Runnable {
    final RemoteExamApi api;
    final CommentListCallback callback;
    final String param;
    final int page;
    final int pageSize;

    FetchPagedTask(RemoteExamApi remoteExamApi, String param, int page, int pageSize, CommentListCallback commentListCallback) {
        this.api = remoteExamApi;
        this.param = param;
        this.page = page;
        this.pageSize = pageSize;
        this.callback = commentListCallback;
    }

    @Override
    public void run() {
        JiaxiaoApi.getAllDianpingList(this.param, this.page, this.pageSize, this.callback);
    }
}
