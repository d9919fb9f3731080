/*
 * Runnable queued by RemoteExamApi.sendDetailsAsync that submits a review through
 * JiaxiaoApi.submitDianping with the stored strings, both flags, the ratings array and the
 * callback.
 */
package cn.callalin.android.jiaxiao.remote;

import cn.callalin.android.jiaxiao.api.CommentCallback;
import cn.callalin.android.jiaxiao.api.JiaxiaoApi;

class SendDetailsTask implements Runnable {
    final RemoteExamApi api;
    final CommentCallback callback;
    final String checksum;
    final boolean flag1;
    final boolean flag2;
    /**
     * Holds the caller's array itself, so any change the caller makes before run() executes
     * reaches the request.
     */
    final int[] ratings;
    final String token;
    final int type;

    SendDetailsTask(RemoteExamApi remoteExamApi, int type, String token, String checksum, boolean flag1, boolean flag2, int[] ratings, CommentCallback commentCallback) {
        this.api = remoteExamApi;
        this.type = type;
        this.token = token;
        this.checksum = checksum;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.ratings = ratings;
        this.callback = commentCallback;
    }

    @Override
    public void run() {
        JiaxiaoApi.submitDianping((this.type == 1) ? "" : "", this.token, this.checksum, this.flag1, this.flag2, this.ratings, this.callback);
    }
}
