/*
 * Receives one parsed comment, or the no-network and error outcomes from RequestCallback.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.entity.CommentEntity;

public interface CommentCallback extends RequestCallback {
    void onComment(CommentEntity comment);
}
