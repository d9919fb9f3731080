/*
 * Displays a read-only comment list for one item, keyed by the comment_id extra, in a comment view
 * pointed at a custom server. Replies go through a separate edit text and submit button. A
 * night-style overlay frame is made visible when the question panel uses the night style.
 */
package com.zenranix.jiakao.android;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.callalin.android.comment.CommentConfig;
import cn.callalin.android.comment.view.MCCommentView;
import cn.callalin.android.core.utils.StringUtils;

import com.zenranix.jiakao.android.data.MyApplication;
import com.xue.xi.jkbt.R;

public class CommentListActivity extends BaseHeaderActivity {
    private String commentId;
    EditText commentEditText;
    MCCommentView commentView;

    @Override
    protected int getLayoutId() {
        return R.layout.comment_activity_layout;
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View view) {
        commentId = getIntent().getStringExtra("comment_id");
        setTopTitleWithoutTrail("车友分析");
        try {
            // These are static calls on CommentConfig, made before the view is initialized.
            CommentConfig.setCustomServerEnabled(true);
            CommentConfig.setServerUrl("http://comments.example");
            commentView = (MCCommentView) view.findViewById(R.id.comment);
            commentView.setCommentEnabled(false);
            commentView.setShowTitleButton(false);
            commentView.setShowMessageToast(false);
            commentView.setLimit(10);
            commentView.setOnceLoadCount(10);
            commentView.hideTitle();
            commentView.scrollToTop();
            // initialize receives a fixed title, an app key and the id from the intent; the id is
            // null when the extra is absent.
            commentView.initialize("试题分析", "YOUR_COMMENT_APP_KEY", commentId);
        } catch (Exception e) {
            e.printStackTrace();
            StringUtils.showToast("获取试题分析失败...");
            finish();
        }
        commentEditText = (EditText) view.findViewById(R.id.comment_edit_text);
        if (MyApplication.getInstance().getSettings().isQuestionPanelStyleNight()) {
            findViewById(R.id.night_style_frame).setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.comment_submit_btn)
                .setOnClickListener(new CommentSubmitListener(this));
    }
}
