/*
 * Receives the server reply to a like sync and only logs the success or error text. Nothing is
 * changed back on failure, so the local count and the like record stay as they are.
 */
package cn.callalin.android.jiaxiao.adapter;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.jiaxiao.api.TextCallback;

// 评论点赞响应
class ZanSyncCallback implements TextCallback {
    final ZanSyncTask task;

    ZanSyncCallback(ZanSyncTask task) {
        this.task = task;
    }

    /**
     * No-network replies are ignored; ZanClickListener already checks the network before it starts
     * a sync.
     */
    @Override
    public void onNoNetwork() {

    }

    @Override
    public void onSuccess(String result) {
        Logger.info("Orrin", result);
    }

    @Override
    public void onError(String err) {
        Logger.info("Orrin", err);
    }
};
