/*
 * Sends code and codeToken to the SMS verify endpoint and reports the reply's data object, or its
 * message and errorCode, to the listener.
 */
package cn.callalin.android.share.auth.account.api;

import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.share.auth.account.data.AccountJsonListener;

import org.json.JSONObject;

final class VerifySmsTask implements Runnable {
    final String code;
    final String codeToken;
    final AccountJsonListener callback;

    VerifySmsTask(String code, String codeToken, AccountJsonListener callback) {
        this.code = code;
        this.codeToken = codeToken;
        this.callback = callback;
    }

    @Override
    public void run() {
        StringBuilder builder = new StringBuilder("http://auth.example/api/restore/verify-sms.htm");
        // code leads and starts the query with ?, so codeToken follows with &.
        builder.append("?code=").append(code);
        builder.append("&codeToken=").append(codeToken);
        AppInfoParams.appendParams(builder, "4.3", null, true, null);
        try {
            String json = HttpUtils.fetchTextPlain(builder.toString());
            JSONObject jsonObject = new JSONObject(json);
            // onSuccess receives null when the reply has no data object.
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
            // Failures report toString with code 0. If onSuccess throws, this runs too, so the
            // listener may see both calls.
            callback.onError(e.toString(), 0);
        }
    }
}
