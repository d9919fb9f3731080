/*
 * Reports the outcome of sending a comment with a success or failure toast.
 */
package com.zenranix.jiakao.android;

import cn.callalin.android.comment.view.OnSendListener;
import cn.callalin.android.core.utils.StringUtils;

class CommentResultCallback implements OnSendListener {
    final Practice practice;

    CommentResultCallback(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void onSendResult(boolean success) {
        if (success) {
            StringUtils.showToast("评论成功");
        } else {
            StringUtils.showToast("评论失败，请稍候再试...");
        }
        // The input is cleared on failure as well as success, so a failed comment has to be
        // retyped.
        practice.commentEdit.setText("");
    }
}
