/*
 * Handles taps on a comment row's remark icon by opening RemarkActivity for the comment captured
 * at bind time. It passes the current night-mode flag, the entity and a type of 1 as intent
 * extras.
 */
package cn.callalin.android.comment.view;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.comment.RemarkActivity;
import cn.callalin.android.comment.entity.CommentEntity;

class RemarkClickListener implements View.OnClickListener {

    final CommentListAdapter adapter;
    final CommentEntity entity;

    RemarkClickListener(CommentListAdapter adapter, CommentEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.commentView.getContext(), RemarkActivity.class);
        // This flag is needed when the view's context is not an Activity, since starting an
        // activity from such a context without it throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("__extra_night_mode__", adapter.commentView.nightMode);
        intent.putExtra("comment_entity", entity);
        intent.putExtra("type", 1);
        adapter.commentView.getContext().startActivity(intent);
    }

}
