/*
 * Opens SchoolDetailsActivity for the school a comment belongs to. It passes the school id and
 * code taken from the comment as intent extras.
 */
package cn.callalin.android.jiaxiao.adapter;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.jiaxiao.activity.SchoolDetailsActivity;
import cn.callalin.android.jiaxiao.entity.CommentEntity;

// 评论中驾校的按钮监听
class CommentSchoolClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommentEntity comment;

    CommentSchoolClickListener(CommentAdapter commentAdapter, CommentEntity comment) {
        adapter = commentAdapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(AppConfig.getApplication(), SchoolDetailsActivity.class);
        intent.putExtra("__school_extra_id__", comment.getJiaxiaoId());
        intent.putExtra("__school_extra_code__", comment.getJiaxiaoCode());

        // The intent is built with the application context but started from
        // AppConfig.currentActivity.
        AppConfig.currentActivity.startActivity(intent);
    }
}
