/*
 * Sends a sessionId and a code to the captcha verify endpoint as query parameters, along with the
 * shared app parameters. It passes the reply's data object, or its message and errorCode, to the
 * listener.
 */
package cn.callalin.android.share.auth.account.api;

import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.share.auth.account.data.AccountJsonListener;

import org.json.JSONObject;

final class VerifyCaptchaTask implements Runnable {
    final String sessionId;
    final String code;
    final AccountJsonListener callback;

    VerifyCaptchaTask(String sessionId, String code, AccountJsonListener callback) {
        this.sessionId = sessionId;
        this.code = code;
        this.callback = callback;
    }

    @Override
    public void run() {
        StringBuilder builder = new StringBuilder("http://auth.example/api/restore/verify-captcha.htm");
        builder.append("?sessionId=").append(sessionId);
        builder.append("&code=").append(code);
        AppInfoParams.appendParams(builder, "4.3", null, true, null);
        try {
            String json = HttpUtils.fetchTextPlain(builder.toString());
            JSONObject jsonObject = new JSONObject(json);
            // optBoolean reads a missing or non-true success as false, so such a reply goes to
            // onError, with an empty message if message is absent.
            if (jsonObject.optBoolean("success")) {
                callback.onSuccess(jsonObject.optJSONObject("data"));
            } else {
                callback.onError(
                        jsonObject.optString("message"),
                        jsonObject.optInt("errorCode")
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e.toString(), 0);
        }
    }
}
