package cn.callalin.android.jiaxiao.activity;

import java.util.List;

import cn.callalin.android.jiaxiao.entity.CommentEntity;

/**
 * Receives the latest reviews shown on SchoolDetailsActivity.
 */
class CommentListCallback implements cn.callalin.android.jiaxiao.api.CommentListCallback {
    final SchoolDetailsActivity activity;

    CommentListCallback(SchoolDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoNetwork() {
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onComments(List<CommentEntity> comments) {
        activity.comments = comments;
        activity.showComments(comments);
    }
}
