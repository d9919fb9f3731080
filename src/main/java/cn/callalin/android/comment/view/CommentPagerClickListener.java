/*
 * Opens RemarkActivity for the recommended comment at this page's index. It does so only when the
 * view's recommendComments list is non-null and the API is enabled, and it sends no type extra.
 */
package cn.callalin.android.comment.view;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.comment.ApiConfig;
import cn.callalin.android.comment.RemarkActivity;
import cn.callalin.android.comment.entity.CommentEntity;

class CommentPagerClickListener implements View.OnClickListener {
    final int position;
    final CommentPagerAdapter adapter;

    CommentPagerClickListener(CommentPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.commentView.recommendComments != null && ApiConfig.isEnabled()) {
            // Page i maps to recommendComments entry i, and get throws if the list is shorter than
            // the pager.
            CommentEntity entity = adapter.commentView.recommendComments.get(position);
            Intent intent = new Intent(adapter.commentView.getContext(), RemarkActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("comment_entity", entity);
            adapter.commentView.getContext().startActivity(intent);
        }
    }
}
