/*
 * Receives a list of comments, plus the no-network and error outcomes inherited from
 * RequestCallback.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.entity.CommentEntity;

import java.util.List;

public interface CommentListCallback extends RequestCallback {
    void onComments(List<CommentEntity> comments);
}
