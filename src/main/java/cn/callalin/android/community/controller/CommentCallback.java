/*
 * Two-way result callback that receives either an error code with its message, or a converted
 * comment.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.CommentData;

public interface CommentCallback {
    void onError(int i, String str);

    void onSuccess(CommentData commentData);
}
