/*
 * Background step of a third-party login. It posts the account's profile as form fields to the
 * server's third-party login endpoint, with app parameters added to the URL. If the reply succeeds
 * and says the account is bound, the data is parsed and saved by AccountManager.parseAccount,
 * reported to the callback and broadcast. An unbound account opens the phone-binding screen
 * instead. A failure reply or any exception goes to the callback's onError.
 */
package cn.callalin.android.share.auth;

import android.content.Intent;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.ui.UiHelper;
import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.account.activity.BindPhoneActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class LoginTask implements Runnable {
    final AuthPlatformListener owner;
    final AccountInfo accountInfo;

    LoginTask(AuthPlatformListener owner, AccountInfo accountInfo) {
        this.owner = owner;
        this.accountInfo = accountInfo;
    }

    @Override
    public void run() {
        try {
            List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("thirdParty", accountInfo.getType().value));
            nameValuePairs.add(new BasicNameValuePair("openId", accountInfo.getOpenId()));
            nameValuePairs.add(new BasicNameValuePair("nickname", accountInfo.getNickname()));
            nameValuePairs.add(new BasicNameValuePair("avatar", accountInfo.getAvatar()));
            nameValuePairs.add(new BasicNameValuePair("description", accountInfo.getDescription()));
            nameValuePairs.add(new BasicNameValuePair("homePage", accountInfo.getHomePage()));
            nameValuePairs.add(new BasicNameValuePair("birthday", accountInfo.getBirthday()));
            // ShareSDK's user gender is "m" (male), "f" (female) or none
            if ("m".equals(accountInfo.getGender())) {
                nameValuePairs.add(new BasicNameValuePair("gender", "Male"));
            } else {
                nameValuePairs.add(new BasicNameValuePair("gender", "Female"));
            }

            StringBuilder urlBuilder = new StringBuilder("https://auth.vendor.example/api/third/login.htm?protocol=2");
            AppInfoParams.appendParams(urlBuilder, "4.3", null, true, null);

            // 明明是POST，非要把参数拼在URL上
            String content = HttpUtils.postForm(urlBuilder.toString(), nameValuePairs);
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.optBoolean("success")) {
                JSONObject json = jsonObject.optJSONObject("data");
                // A successful reply must include data; if it is missing, the exception is
                // reported through onError.
                boolean bind = json.optBoolean("bind");
                if (bind) {
                    // This local hides the field: the callback receives the account built from the
                    // server reply, while the field still holds the platform data.
                    AccountInfo accountInfo = owner.manager.parseAccount(json, owner.accountType);
                    owner.callback.onSuccess(accountInfo);

                    UiHelper.sendBroadcast("cn.callalin.android.account.ACTION_LOGIN_SUCCESSFUL");
                } else {
                    // 第三方账号未在本地登陆
                    Intent intent = new Intent(AppConfig.currentActivity, BindPhoneActivity.class);
                    intent.putExtra("bind_phone_open_id", accountInfo.getOpenId());
                    intent.putExtra("bind_pnone_account_type", accountInfo.getType());
                    AppConfig.currentActivity.startActivity(intent);
                }
            } else {
                // A reply without success carries its reason in message, which is passed on as is.
                String message = StringUtils.optString(jsonObject, "message", "");
                owner.callback.onError(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = owner.extractErrorMessage(e);
            owner.callback.onError(message);
        }
    }
}
