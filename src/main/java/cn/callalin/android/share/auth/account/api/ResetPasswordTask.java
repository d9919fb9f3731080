/*
 * Runnable that sends a reset-password GET request carrying an SMS token, the account and the new
 * password in the query string, followed by the shared app parameters. It parses the JSON reply
 * the same way BindAccountTask does: data goes to onSuccess on a true success flag, and the
 * message and code go to onError otherwise. The callback must be non-null.
 */
package cn.callalin.android.share.auth.account.api;

import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.share.auth.account.data.AccountJsonListener;

import org.json.JSONObject;

final class ResetPasswordTask implements Runnable {

    final String smsToken;
    final String account;
    final String password;
    final AccountJsonListener callback;

    ResetPasswordTask(String smsToken, String account, String password, AccountJsonListener callback) {
        this.smsToken = smsToken;
        this.account = account;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public void run() {
        StringBuilder builder = new StringBuilder("https://auth.example/api/restore/reset-password.htm");
        builder.append("?smsToken=").append(smsToken);
        builder.append("&account=").append(account);
        builder.append("&password=").append(password);
        // appendParams is called here on a URL that already has a query, whereas LoginTask and
        // RegisterTask call it on a bare path.
        AppInfoParams.appendParams(builder, "4.3", null, true, null);
        try {
            String json = HttpUtils.fetchTextPlain(builder.toString());
            JSONObject jsonObject = new JSONObject(json);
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
            // getMessage can return null, unlike the toString used in BindAccountTask, so
            // listeners may receive a null message with code 0.
            callback.onError(e.getMessage(), 0);
        }
    }
}
