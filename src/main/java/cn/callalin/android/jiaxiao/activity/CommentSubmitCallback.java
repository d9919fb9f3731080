package cn.callalin.android.jiaxiao.activity;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.jiaxiao.entity.CommentEntity;

/**
 * Result of a review posted from SchoolDetailsActivity's input panel: the new review goes on top of
 * the list and the panel is cleared.
 */
class CommentSubmitCallback implements cn.callalin.android.jiaxiao.api.CommentCallback {
    final SchoolDetailsActivity activity;

    CommentSubmitCallback(SchoolDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoNetwork() {
        activity.showToast("网络不给力");
    }

    @Override
    public void onError(String error) {
        activity.showToast(error);
    }

    @Override
    public void onComment(final CommentEntity comment) {
        if (comment == null) {
            return;
        }
        AppConfig.post(new Runnable() {
            @Override
            public void run() {
                activity.showToast("点评成功");
                activity.hideSoftInput(activity.inputPanel.getFocusView());
                activity.inputPanel.reset(false);
                activity.addComment(comment);
            }
        });
    }
}
