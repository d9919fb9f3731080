package cn.callalin.android.jiaxiao.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.entity.CommentEntity;

/**
 * Shows the school's latest reviews, or the "no review yet" view, and the review count.
 */
class CommentListBinder implements Runnable {
    final SchoolDetailsActivity activity;
    final List<CommentEntity> comments;

    CommentListBinder(SchoolDetailsActivity activity, List<CommentEntity> comments) {
        this.activity = activity;
        this.comments = comments;
    }

    @Override
    public void run() {
        LinearLayout content = (LinearLayout) activity.findViewById(ViewIds.school_details_comment_content);
        content.removeAllViews();
        if (comments == null || comments.isEmpty()) {
            content.addView(activity.createNoDataView(0));
        } else {
            for (CommentEntity comment : comments) {
                content.addView(activity.createCommentView(comment));
            }
        }
        TextView allComment = (TextView) activity.findViewById(ViewIds.school_details_all_comment);
        allComment.setText("" + CommentEntity.total);
        allComment.setOnClickListener(activity);
    }
}
