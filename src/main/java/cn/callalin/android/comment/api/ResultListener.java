/*
 * Callback for CommentApi results; onResult's second argument receives the topic, or empty.
 */
package cn.callalin.android.comment.api;

import cn.callalin.android.comment.entity.CommentPageData;

public interface ResultListener {
    void onResult(CommentPageData jingHuaList, String token);

    void onError(String errorMsg);
}
