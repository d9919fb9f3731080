/*
 * Opens RemarkActivity for one comment entity bound at construction, with type 0. No API-enabled
 * check is made here.
 */
package cn.callalin.android.comment.view;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.comment.RemarkActivity;
import cn.callalin.android.comment.entity.CommentEntity;

class CommentDetailListener implements View.OnClickListener {
    private final CommentEntity entity;
    private final BaoDianCommentView view;

    CommentDetailListener(BaoDianCommentView view, CommentEntity entity) {
        this.view = view;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(view.getContext(), RemarkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("comment_entity", entity);
        // Type 0 is the only thing that sets this apart from CommentReplyListener, which sends 1
        // for the same entity.
        intent.putExtra("type", 0);
        view.getContext().startActivity(intent);
    }
}
