/*
 * Click handler on CommentActivity that records a tracking action, then asks the activity's
 * comment loader to confirm deleting the comment.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class CommentDeleteClickListener implements View.OnClickListener{
    final CommentActivity activity;

    CommentDeleteClickListener(CommentActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.trackAction("点击 弹出删除跟帖对话框");
        activity.commentLoader.confirmDelete();
    }
}
