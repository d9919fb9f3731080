/*
 * Click handler that opens CommentListActivity for the owning panel's current question and then
 * shows a toast.
 */
package com.zenranix.jiakao.android.ui;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.core.config.AppConfig;

import com.zenranix.jiakao.android.CommentListActivity;
import com.zenranix.jiakao.android.utils.AppUtils;

class CommentClickListener implements View.OnClickListener {
    final QuestionPanel owner;

    CommentClickListener(QuestionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent commentIntent = new Intent(AppConfig.currentActivity, CommentListActivity.class);
        // The question id is passed as a String under "comment_id", so the receiving screen must
        // read the extra as a string.
        commentIntent.putExtra("comment_id", String.valueOf(this.owner.question.getQuestionId()));
        this.owner.practice.startActivity(commentIntent);
        AppUtils.showToast(AppConfig.getApplication(), "科目一、科目四练习做题页点击查看更多评论");
    }
}
