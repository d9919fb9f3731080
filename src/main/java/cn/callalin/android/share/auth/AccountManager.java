package cn.callalin.android.share.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.ui.UiHelper;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.account.api.AccountActions;
import cn.callalin.android.share.auth.account.activity.ActivitySelectLogin;
import cn.callalin.android.share.auth.account.data.Gender;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import org.json.JSONObject;

public class AccountManager {
    private static AccountManager instance;

    private AccountManager() {
    }

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
            instance.restoreAccount();
        }
        return instance;
    }

    private Platform getPlatform(Context context, AccountType accountType) {
        switch (accountType) {
            case Sina:
                return ShareSDK.getPlatform(context, SinaWeibo.NAME);
            case QZone:
                return ShareSDK.getPlatform(context, QZone.NAME);
            case QQWeibo:
                return ShareSDK.getPlatform(context, TencentWeibo.NAME);
            case QQFriend:
                return ShareSDK.getPlatform(context, QQ.NAME);
            case WeiXin:
                return ShareSDK.getPlatform(context, Wechat.NAME);
            case WeiXinFriend:
                return ShareSDK.getPlatform(context, WechatMoments.NAME);
        }

        return ShareSDK.getPlatform(context, QZone.NAME);
    }

    private static String trimOrEmpty(String value) {
        if (StringUtils.isEmpty(value)) {
            return "";
        }
        return value.trim();
    }

    private void openLoginActivity() {
        Activity activity = AppConfig.currentActivity;
        if (activity != null) {
            Intent intent = new Intent(activity, ActivitySelectLogin.class);
            activity.startActivity(intent);
        }
    }

    private void restoreAccount() {
        AccountInfo tempAccount;
        tempAccount = readAccountFromPrefs();

        if (tempAccount == null) {
            tempAccount = readLegacyAccount();
            if (tempAccount != null) {
                saveAccount(tempAccount);
            }
        }

        if (tempAccount != null && tempAccount.getLoginTime() > 0 && System.currentTimeMillis(
        ) > tempAccount.getLoginTime()) {
            tempAccount = null; //accessToken过期
        }
        currentAccount = tempAccount;
    }

    private AccountInfo readAccountFromPrefs() {
        AccountInfo tempAccount = null;
        SharedPreferences setting = AppConfig.getApplication().getSharedPreferences("_AuthManager.db",
                Context.MODE_PRIVATE);
        String accessToken = setting.getString("accessToken", "null");
        if (!"null".equals(accessToken)) {
            tempAccount = new AccountInfo();
            tempAccount.setAvatar(accessToken);
            tempAccount.setGender(setting.getString("nickname", ""));
            tempAccount.setType(AccountType.from(setting.getString("accountType", "")));
            tempAccount.setLoginTime(setting.getLong("expiredTime", -1));
            tempAccount.setOpenId(setting.getString("avatar", ""));
            tempAccount.setThirdParty(setting.getString("birthday", ""));
            tempAccount.setEmail(setting.getString("city", ""));
            tempAccount.setExpireTime(setting.getLong("createTime", -1));
            tempAccount.setMobile(setting.getString("description", ""));
            tempAccount.setAuthToken(setting.getString("gender", ""));
            tempAccount.setSessionId(setting.getString("homePage", ""));
            tempAccount.setNickname(setting.getString("openId", ""));
            tempAccount.setExpired(setting.getBoolean("lastSyncError", false));
        }
        return tempAccount;
    }

    private AccountInfo readLegacyAccount() {
        String oldAccount = StringUtils.getStringPref("AccountManager.db", "AccountManagerKey", null);
        if (StringUtils.isNotEmpty((oldAccount))) {
            try {
                JSONObject json = new JSONObject(oldAccount);
                AccountInfo tempAccount = new AccountInfo();
                tempAccount.setType(AccountType.QZone);
                tempAccount.setAvatar(StringUtils.optString(json, "accessToken"));
                tempAccount.setOpenId(StringUtils.optString(json, "avatar"));
                tempAccount.setGender(StringUtils.optString(json, "nickname"));
                tempAccount.setAuthToken(StringUtils.optString(json, "gender"));
                tempAccount.setThirdParty(StringUtils.optString(json, "birthday"));
                tempAccount.setMobile(StringUtils.optString(json, "description"));
                tempAccount.setSessionId(StringUtils.optString(json, "homePage"));
                tempAccount.setEmail(StringUtils.optString(json, "city", ""));
                tempAccount.setExpireTime(json.optLong("createTime"));
                tempAccount.setLoginTime(StringUtils.getLongPref("token_date", tempAccount.getAvatar(),
                        -1L));
                return tempAccount;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public AccountInfo parseAccount(JSONObject json, AccountType accountType) {
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setType(accountType);

        if (accountType == AccountType.Callalin) {
            accountInfo.setAvatar(json.optString("authToken"));
        } else {
            accountInfo.setAvatar(json.optString("accessToken"));
        }

        accountInfo.setOpenId(json.optString("avatar"));
        accountInfo.setGender(json.optString("nickname"));
        String gender = StringUtils.optString(json, "gender");
        if (StringUtils.isEmpty(gender)) {
            gender = Gender.Female.getGenderValue();
        }
        accountInfo.setAuthToken(gender);
        accountInfo.setThirdParty(StringUtils.optString(json, "birthday"));
        accountInfo.setMobile(StringUtils.optString(json, "description"));
        accountInfo.setSessionId(StringUtils.optString(json, "homePage"));
        accountInfo.setEmail(StringUtils.optString(json, "city"));
        int expiredDays = json.optInt("expiredDays") - 7;
        if (expiredDays <= 0) {
            expiredDays = 1;
        }
        accountInfo.setLoginTime(System.currentTimeMillis() + 24 *
                3600 * 1000L * expiredDays);
        accountInfo.setExpired(false);

        saveAccount(accountInfo);
        return accountInfo;
    }

    private AccountInfo currentAccount;

    public void authorize(AccountType accountType, AuthCallback callback) {
        if (accountType == null) accountType = AccountType.Callalin;
        if (accountType == AccountType.Callalin) {
            openLoginActivity();
        } else {
            Platform platform = getPlatform(AppConfig.getApplication(), accountType);
            platform.SSOSetting(false);
            platform.setPlatformActionListener(new AuthPlatformListener(this, callback, accountType));
            platform.authorize();
        }
    }

    public void authorizeQZone(AuthCallback callback) {
        authorize(AccountType.QZone, callback);
    }

    public void saveAccount(AccountInfo account) {
        this.currentAccount = account;

        SharedPreferences setting = AppConfig.getApplication().getSharedPreferences("_AuthManager.db",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = setting.edit();
        prefEditor.putString("accountType", String.valueOf(account.getType()));
        prefEditor.putString("accessToken", trimOrEmpty(account.getAvatar()));
        prefEditor.putLong("expiredTime", account.getLoginTime());
        prefEditor.putString("nickname", trimOrEmpty(account.getGender()));
        prefEditor.putString("gender", trimOrEmpty(account.getAuthToken()));
        prefEditor.putString("avatar", trimOrEmpty(account.getOpenId()));
        prefEditor.putString("birthday", trimOrEmpty(account.getThirdParty()));
        prefEditor.putString("city", trimOrEmpty(account.getEmail()));
        prefEditor.putString("description", trimOrEmpty(account.getMobile()));
        prefEditor.putString("homePage", trimOrEmpty(account.getSessionId()));
        prefEditor.putString("openId", trimOrEmpty(account.getNickname()));
        prefEditor.putLong("createTime", account.getExpireTime());
        prefEditor.putBoolean("lastSyncError", account.isExpired());
        prefEditor.commit();
    }

    public void syncAccount(String token, cn.callalin.android.share.auth.account.data.AccountInfo accountInfo,
                            AuthCallback callback) {
        // 先写到本地
        if (currentAccount != null && accountInfo != null) {
            if (StringUtils.isNotEmpty(accountInfo.getUserId())) {
                currentAccount.setNickname(accountInfo.getUserId());
            }
            if (StringUtils.isNotEmpty(accountInfo.getAvatarUrl())) {
                currentAccount.setOpenId(accountInfo.getAvatarUrl());
            }
            if (StringUtils.isNotEmpty(accountInfo.getGender())) {
                currentAccount.setAuthToken(accountInfo.getGender());
            }
            if (StringUtils.isNotEmpty(accountInfo.getNickname())) {
                currentAccount.setGender(accountInfo.getNickname());
            }
            saveAccount(currentAccount);
        }
        AccountActions.updateProfile(token, accountInfo, callback);
    }

    public AccountInfo getCurrentAccount() {
        return currentAccount;
    }

    public void logout() {
        SharedPreferences setting = AppConfig.getApplication().getSharedPreferences("_AuthManager.db",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = setting.edit();
        prefEditor.remove("accountType");
        prefEditor.remove("accessToken");
        prefEditor.remove("expiredTime");
        prefEditor.remove("nickname");
        prefEditor.remove("gender");
        prefEditor.remove("avatar");
        prefEditor.remove("birthday");
        prefEditor.remove("city");
        prefEditor.remove("description");
        prefEditor.remove("homePage");
        prefEditor.remove("openId");
        prefEditor.remove("createTime");
        prefEditor.commit();

        final AccountType[] allTypes = AccountType.values();
        for (AccountType accountType : allTypes) {
            Platform platform = getPlatform(AppConfig.getApplication(), accountType);
            if (platform != null) {
                platform.getDb().removeAccount();
            }
        }
        UiHelper.sendBroadcast("cn.callalin.android.account.ACTION_LOGOUT");
        currentAccount = null;
    }

    public void refreshAccount() {
        AccountInfo accountInfo = getCurrentAccount();
        if (accountInfo != null) {
            if (accountInfo.isExpired()) {
                cn.callalin.android.share.auth.account.data.AccountInfo info = new cn.callalin.android.share.auth
                        .account.data.AccountInfo();
                info.setNickname(accountInfo.getGender());
                info.setAvatarUrl(accountInfo.getOpenId());
                info.setGender(accountInfo.getAuthToken());
                info.setUserId(accountInfo.getNickname());
                syncAccount(accountInfo.getAvatar(), info, null);
            }
        }
    }

}
