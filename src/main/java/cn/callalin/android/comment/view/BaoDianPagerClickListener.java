/*
 * Handles a click on a featured-comment page by opening RemarkActivity for the entry at the same
 * index in the owning view's jingHuaComments list. It does this only when that list exists and the
 * API is enabled. Unlike the row listeners, it sends no "type" extra.
 */
package cn.callalin.android.comment.view;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.comment.ApiConfig;
import cn.callalin.android.comment.RemarkActivity;
import cn.callalin.android.comment.entity.CommentEntity;

class BaoDianPagerClickListener implements View.OnClickListener {
    private final int position;
    final BaoDianPagerAdapter adapter;

    BaoDianPagerClickListener(BaoDianPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.view.jingHuaComments != null && ApiConfig.isEnabled()) {
            // Page i maps to list entry i, so the list must be at least as long as the pager.
            CommentEntity entity = adapter.view.jingHuaComments.get(position);
            Intent intent = new Intent(adapter.view.getContext(), RemarkActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("comment_entity", entity);
            adapter.view.getContext().startActivity(intent);
        }
    }
}
