/*
 * Turns the body of a successful reply post into a CommentPageData whose top remark is the saved
 * reply. It turns failures into error messages for the listener. The success flag is checked again
 * here, and a false flag falls back to the server message, or to a generic unknown-error text when
 * that message is empty.
 */
package cn.callalin.android.comment.api;

import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.entity.RemarkEntity;
import cn.callalin.android.core.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class RemarkReplyHandler implements ResponseHandler {

    final ResultListener callback;

    RemarkReplyHandler(ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (!StringUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                if (json.optBoolean("success")) {
                    RemarkEntity entity = new RemarkEntity();
                    CommentApi.parseSingleRemark(response, entity);
                    CommentPageData data = new CommentPageData();
                    data.setTopRemark(entity);
                    if (callback != null) {
                        // No topic is known for a reply, so an empty string goes in the second
                        // argument.
                        callback.onResult(data, "");
                        // After the result the listener also gets onError with "1", so listeners
                        // have to tell that value apart from real error messages.
                        callback.onError("1");
                    }
                } else {
                    String message = json.optString("message");
                    if (StringUtils.isEmpty(message))
                        message = "未知错误";
                    if (callback != null)
                        callback.onError(message);
                }
            } else {
                if (callback != null)
                    callback.onError("哎呀！出错了。请稍后再试！！");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null)
                callback.onError("哎呀！出错了。请稍后再试！！");
        }
    }

    @Override
    public void onFailure(String message) {
        if (callback != null)
            callback.onError(message);
    }
}
