/*
 * Callback for a click on one reply, given the clicked view and that reply's data.
 */
package cn.callalin.android.community.view;

import android.view.View;

import cn.callalin.android.community.db.data.CommentReplyData;

public interface ReplyItemCallback {
    void onReplyClick(View view, CommentReplyData reply);
}
