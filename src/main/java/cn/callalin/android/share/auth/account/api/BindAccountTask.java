/*
 * Runnable that sends a third-party bind request as a GET with account, openId, thirdParty and
 * password in the query string, followed by the shared app parameters, then parses the JSON reply
 * and reports to an AccountJsonListener. A reply whose success flag is true passes its data object
 * to onSuccess. Any other reply, and any exception from the fetch or the parse, goes to onError.
 * The callback is used without a null check, so it must be non-null.
 */
package cn.callalin.android.share.auth.account.api;

import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.share.auth.account.data.AccountJsonListener;

import org.json.JSONObject;

final class BindAccountTask implements Runnable {
    final String account;
    final String openId;
    final String thirdParty;
    final String password;
    final AccountJsonListener callback;

    BindAccountTask(String account, String openId, String thirdParty, String password, AccountJsonListener callback) {
        this.account = account;
        this.openId = openId;
        this.thirdParty = thirdParty;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public void run() {
        StringBuilder builder = new StringBuilder("https://auth.example/api/third/bind.htm");
        builder.append("?account=").append(account);
        builder.append("&openId=").append(openId);
        builder.append("&thirdParty=").append(thirdParty);
        builder.append("&password=").append(password);
        AppInfoParams.appendParams(builder, "4.3", null, true, null);
        try {
            String json = HttpUtils.fetchTextPlain(builder.toString());

            JSONObject jsonObject = new JSONObject(json);
            // optBoolean yields false when the key is missing, so a reply without a success field
            // counts as a failure.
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
            // Code 0 is also what optInt returns when a reply omits errorCode, so listeners cannot
            // tell these two cases apart by code alone.
            callback.onError(e.toString(), 0);
        }
    }
}
