/*
 * Posts a profile change and returns the refreshed account. The URL holds only the shared app
 * parameters and is signed, while the auth token, avatar, nickname and gender go in the form body.
 * A successful reply's data is parsed by AccountManager into a Callalin AccountInfo for the
 * callback. A rejected reply instead marks the current account as expired and saves it before
 * reporting the message.
 */
package cn.callalin.android.share.auth.account.api;

import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.UrlSigner;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;
import cn.callalin.android.share.auth.AccountType;
import cn.callalin.android.share.auth.AuthCallback;
import cn.callalin.android.share.auth.account.data.UserProfile;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

final class UpdateProfileTask implements Runnable {

    final String authToken;
    final UserProfile profile;
    final AuthCallback callback;

    UpdateProfileTask(String authToken, UserProfile profile, AuthCallback callback) {
        this.authToken = authToken;
        this.profile = profile;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            StringBuilder builder = new StringBuilder("http://auth.example/api/open/update.htm");
            AppInfoParams.appendParams(builder, "4.3", null, true, null);
            List<NameValuePair> parameters = new ArrayList<NameValuePair>();
            parameters.add(new BasicNameValuePair("authToken", authToken));
            // If profile is null, this line throws into the catch, which reports failure without
            // touching the stored account.
            parameters.add(new BasicNameValuePair("avatar", profile.getAvatar()));
            parameters.add(new BasicNameValuePair("nickname", profile.getNickname()));
            parameters.add(new BasicNameValuePair("gender", profile.getGender()));

            String json = HttpUtils.postForm(UrlSigner.signUrl(builder.toString(), "SIGN_KEY_PLACEHOLDER"), parameters);
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optBoolean("success")) {
                JSONObject u = jsonObject.optJSONObject("data");
                AccountInfo account = AccountManager.getInstance().parseAccount(u, AccountType.Callalin);
                if (callback != null) {
                    callback.onSuccess(account);
                }
            } else {
                // Only a server rejection reaches this path; exceptions such as network errors
                // skip it, so the account keeps its expired state.
                AccountInfo currentAccount = AccountManager.getInstance().getCurrentAccount();
                if(currentAccount != null) {
                    currentAccount.setExpired(true);
                    // The flag is set on the object AccountManager returned, and that same object
                    // is handed back to saveAccount.
                    AccountManager.getInstance().saveAccount(currentAccount);
                }
                if (callback != null) {
                    callback.onError(jsonObject.optString("message", "获取信息失败！"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError("修改信息失败！");
            }
        }
    }
}
