/*
 * Opens RemarkActivity for the comment at one fixed index of the owning view's comment list, but
 * only when the comment API is enabled. The entity goes under "comment_entity" with type 1.
 */
package cn.callalin.android.comment.view;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.comment.ApiConfig;
import cn.callalin.android.comment.RemarkActivity;
import cn.callalin.android.comment.entity.CommentEntity;

class BaoDianCommentClickListener implements View.OnClickListener {
    private final int position;
    private final BaoDianCommentView view;

    BaoDianCommentClickListener(BaoDianCommentView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (ApiConfig.isEnabled()) {
            Intent intent = new Intent(view.getContext(), RemarkActivity.class);
            // An activity started from a context that is not an Activity needs this flag, so with
            // it the launch works whatever context the view holds.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The position is fixed when the listener is built, but the list is read at click
            // time.
            CommentEntity entity = view.comments.get(position);
            intent.putExtra("comment_entity", entity);
            intent.putExtra("type", 1);
            view.getContext().startActivity(intent);
        }
    }
}
