/*
 * Checks a username with the server. It builds the query, signs the finished URL with UrlSigner
 * and a fixed key, fetches the reply and parses it as JSON. Success reports only that the check
 * passed, with a null payload, and failure picks the message source by errorCode. Unlike the
 * recovery tasks, this one accepts a null callback.
 */
package cn.callalin.android.share.auth.account.api;

import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.UrlSigner;
import cn.callalin.android.share.auth.account.data.AccountObjectListener;

import org.json.JSONObject;

final class CheckUsernameTask implements Runnable {
    final String username;
    final AccountObjectListener callback;

    CheckUsernameTask(String username, AccountObjectListener callback) {
        this.username = username;
        this.callback = callback;
    }

    @Override
    public void run() {
        StringBuilder builder = new StringBuilder("http://auth.example/api/open/check-username.htm");
        builder.append("?username=").append(username);
        AppInfoParams.appendParams(builder, "4.3", null, true, null);
        try {
            // Signing runs on the finished URL, so a parameter appended after this point would not
            // be part of what signUrl received.
            String json = HttpUtils.fetchTextPlain(UrlSigner.signUrl(builder.toString(), "SIGN_KEY_PLACEHOLDER"));
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optBoolean("success")) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            } else {
                if (callback != null) {
                    int errorCode = jsonObject.optInt("errorCode");
                    if (errorCode == -10002) {
                        // 错误代码为-10002时，提示信息放在了data.product中
                        JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                        // If data is absent, dataJsonObject is null and this line throws, so the
                        // catch reports its fixed message with -1 instead.
                        String product = dataJsonObject.optString("product");
                        callback.onError(product, errorCode);
                    } else {
                        callback.onError(jsonObject.optString("message"), errorCode);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                // One fixed message and code -1 cover network, signing and JSON failures alike,
                // unlike the 0 that the recovery tasks report.
                callback.onError("注册失败，请稍候再试!", -1);
            }
        }
    }
}
