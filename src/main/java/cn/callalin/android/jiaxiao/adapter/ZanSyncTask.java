/*
 * Runnable that CommentAdapter.syncZan hands to AppConfig.execute, so the like request for one
 * comment id runs off the UI thread.
 */
package cn.callalin.android.jiaxiao.adapter;

import cn.callalin.android.jiaxiao.api.JiaxiaoApi;

// 将赞同步到服务器
class ZanSyncTask implements Runnable {
    final CommentAdapter adapter;
    final long commentId;

    ZanSyncTask(CommentAdapter adapter, long commentId) {
        this.adapter = adapter;
        this.commentId = commentId;
    }

    @Override
    public void run() {
        // The reply goes to a ZanSyncCallback, which only logs it.
        JiaxiaoApi.zanDianping(commentId, new ZanSyncCallback(this));
    }
}
