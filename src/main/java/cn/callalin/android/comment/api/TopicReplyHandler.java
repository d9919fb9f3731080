/*
 * Handles the body of a successful comment post: parseSingleComment parses and saves the comment,
 * which is delivered as the top comment and followed by onError("1"). A false success flag marks
 * the result object shared with submitComment unsuccessful. It then reports the server message, or
 * a generic unknown-error text when that message is empty.
 */
package cn.callalin.android.comment.api;

import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.core.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class TopicReplyHandler implements ResponseHandler {

    final String placeToken;
    final String topic;
    final ResultListener callback;
    final JSONObject result;

    TopicReplyHandler(String placeToken, String topic, ResultListener callback, JSONObject result) {
        this.placeToken = placeToken;
        this.topic = topic;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void onSuccess(String response) {
        // An empty body returns without any callback, so the listener is never told the outcome.
        if (StringUtils.isEmpty(response))
            return;
        try {
            JSONObject json = new JSONObject(response);
            if (json.optBoolean("success")) {
                CommentEntity entity = new CommentEntity();
                CommentApi.parseSingleComment(response, entity, placeToken, topic);
                CommentPageData data = new CommentPageData();
                data.setTopComment(entity);
                if (callback != null) {
                    callback.onResult(data, topic);
                    callback.onError("1");
                }
            } else {
                result.put("success", false);
                String message = json.optString("message");
                if (StringUtils.isEmpty(message))
                    message = "未知错误";
                if (callback != null)
                    callback.onError(message);
            }
        } catch (JSONException e) {
            // A body that is not valid JSON is reported to the listener with the generic
            // unknown-error text.
            e.printStackTrace();
            if (callback != null)
                callback.onError("未知错误");
        }
    }

    @Override
    public void onFailure(String message) {
        if (callback != null)
            callback.onError(message);
    }
}
