/*
 * Handles the result of sending a comment. Every outcome clears the activity's sending flag.
 * Failures show a toast, and a returned entity is passed to CommentSuccessRunnable through
 * AppConfig.post.
 */
package cn.callalin.android.jiaxiao.activity;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.jiaxiao.entity.CommentEntity;

class CommentCallback implements cn.callalin.android.jiaxiao.api.CommentCallback {
    final CommentActivity activity;

    CommentCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoNetwork() {
        activity.sending = false;
        activity.showToast("网络不给力");
    }

    @Override
    public void onComment(final CommentEntity entity) {
        activity.sending = false;
        if (entity != null) {
            // Reads as (refreshing && showScorePanel) || !refreshing. The entity is applied when
            // not refreshing, or when refreshing with the score panel shown. A refresh without the
            // score panel drops it, and a null entity is never applied.
            if (activity.refreshing && activity.showScorePanel || !activity.refreshing) {
                AppConfig.post(new CommentSuccessRunnable(this, entity));
            }
        }
    }

    @Override
    public void onError(String error) {
        activity.sending = false;
        activity.showToast(error);
    }
}
