/*
 * Runnable that registers a new account with a username and password, using the same request shape
 * as LoginTask. The password is hashed to MD5 hex, and both values are posted as form fields to a
 * signed register URL that carries the app parameters. On a true success flag the reply's data
 * object is parsed into a Callalin AccountInfo for onSuccess. Otherwise onError receives the
 * server message, or a fixed fallback, together with the server error code. A null callback
 * silently drops the result.
 */
package cn.callalin.android.share.auth.account.api;

import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.HashUtils;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.UrlSigner;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;
import cn.callalin.android.share.auth.AccountType;
import cn.callalin.android.share.auth.account.data.AccountObjectListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

final class RegisterTask implements Runnable {
    final String username;
    final String password;
    final AccountObjectListener callback;

    RegisterTask(String username, String password, AccountObjectListener callback) {
        this.username = username;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            StringBuilder builder = new StringBuilder("https://auth.example/api/open/register.htm");
            AppInfoParams.appendParams(builder, "4.3", null, true, null);
            List<NameValuePair> parameters = new ArrayList<NameValuePair>();
            parameters.add(new BasicNameValuePair("username", username));
            parameters.add(new BasicNameValuePair("password", HashUtils.md5Hex(password)));
            String json = HttpUtils.postForm(UrlSigner.signUrl(builder.toString(), "SIGN_KEY_PLACEHOLDER"), parameters);
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optBoolean("success")) {
                JSONObject u = jsonObject.optJSONObject("data");
                // parseAccount receives null when the reply has no data object.
                AccountInfo account = AccountManager.getInstance().parseAccount(u, AccountType.Callalin);
                if (callback != null) {
                    callback.onSuccess(account);
                }
            } else {
                if (callback != null) {
                    // optInt returns 0 when errorCode is absent, so 0 here means the server gave
                    // no code.
                    callback.onError(
                            jsonObject.optString("message", "注册失败，请稍候再试!"),
                            jsonObject.optInt("errorCode")
                    );
                }
            }
        } catch (Exception e) {
            // Exceptions from onSuccess are caught here as well, so onError may follow a
            // successful callback.
            e.printStackTrace();
            if (callback != null) {
                // -1 is used for local failures such as network or JSON errors, which keeps them
                // apart from the 0 a reply without errorCode produces.
                callback.onError("注册失败，请稍候再试!", -1);
            }
        }
    }
}
