/*
 * Singleton that holds the signed-in account in memory and mirrors it into the "_AuthManager.db"
 * SharedPreferences file. The first getInstance call restores the account from those prefs, falls
 * back to a JSON record in an older prefs file, and drops the account if its expiry has passed.
 * authorize either opens the app's own login screen or runs a ShareSDK platform login, whose
 * AuthPlatformListener leads to parseAccount building and saving the account. syncAccount and
 * refreshAccount push profile fields to the server, and logout clears the prefs, each platform's
 * stored session and the in-memory account.
 */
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
    /**
     * Created lazily by getInstance, the only place that assigns it.
     */
    private static AccountManager instance;

    private AccountManager() {
    }

    /**
     * Restoring inside this synchronized block means no caller gets the instance before
     * currentAccount has been loaded.
     */
    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
            instance.restoreAccount();
        }
        return instance;
    }

    /**
     * Maps an AccountType to its ShareSDK platform. Any type without a case, such as Callalin,
     * falls through to the QZone platform.
     */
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

    /**
     * Null or empty becomes "" and anything else is trimmed, so saveAccount never stores null for
     * these string fields.
     */
    private static String trimOrEmpty(String value) {
        if (StringUtils.isEmpty(value)) {
            return "";
        }
        return value.trim();
    }

    /**
     * Does nothing when no activity is current, so authorize with Callalin can end without any
     * visible effect or callback.
     */
    private void openLoginActivity() {
        Activity activity = AppConfig.currentActivity;
        if (activity != null) {
            Intent intent = new Intent(activity, ActivitySelectLogin.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Current prefs win, and the legacy record is read only when they hold no token. A migrated
     * legacy account is saved before the expiry check, so it is written to the new file even if it
     * is then dropped as expired.
     */
    private void restoreAccount() {
        AccountInfo tempAccount;
        tempAccount = readAccountFromPrefs();

        if (tempAccount == null) {
            tempAccount = readLegacyAccount();
            if (tempAccount != null) {
                saveAccount(tempAccount);
            }
        }

        // An expiry of 0 or less, including the -1 default when none was stored, means no expiry.
        // A past timestamp clears the account only in memory and leaves the prefs as they are.
        if (tempAccount != null && tempAccount.getExpiryTime() > 0 && System.currentTimeMillis(
        ) > tempAccount.getExpiryTime()) {
            tempAccount = null; //accessToken过期
        }
        currentAccount = tempAccount;
    }

    private AccountInfo readAccountFromPrefs() {
        AccountInfo tempAccount = null;
        SharedPreferences setting = AppConfig.getApplication().getSharedPreferences("_AuthManager.db",
                Context.MODE_PRIVATE);
        // The literal "null" marks a missing token. A token saved as null is stored as "" by
        // saveAccount and is still read back as a present account.
        String accessToken = setting.getString("accessToken", "null");
        if (!"null".equals(accessToken)) {
            tempAccount = new AccountInfo();
            tempAccount.setAccessToken(accessToken);
            tempAccount.setNickname(setting.getString("nickname", ""));
            tempAccount.setType(AccountType.from(setting.getString("accountType", "")));
            tempAccount.setExpiryTime(setting.getLong("expiredTime", -1));
            tempAccount.setAvatar(setting.getString("avatar", ""));
            tempAccount.setBirthday(setting.getString("birthday", ""));
            tempAccount.setCity(setting.getString("city", ""));
            tempAccount.setCreateTime(setting.getLong("createTime", -1));
            tempAccount.setDescription(setting.getString("description", ""));
            tempAccount.setGender(setting.getString("gender", ""));
            tempAccount.setHomePage(setting.getString("homePage", ""));
            tempAccount.setOpenId(setting.getString("openId", ""));
            // lastSyncError is restored into the expired flag, which refreshAccount checks to
            // decide whether to re-sync.
            tempAccount.setExpired(setting.getBoolean("lastSyncError", false));
        }
        return tempAccount;
    }

    /**
     * Reads the older single-key JSON record. Any account found there is typed QZone, and its
     * expiry comes from the "token_date" prefs keyed by the token itself, or -1 if absent. An
     * empty record or a parse failure yields null.
     */
    private AccountInfo readLegacyAccount() {
        String oldAccount = StringUtils.getStringPref("AccountManager.db", "AccountManagerKey", null);
        if (StringUtils.isNotEmpty((oldAccount))) {
            try {
                JSONObject json = new JSONObject(oldAccount);
                AccountInfo tempAccount = new AccountInfo();
                tempAccount.setType(AccountType.QZone);
                tempAccount.setAccessToken(StringUtils.optString(json, "accessToken"));
                tempAccount.setAvatar(StringUtils.optString(json, "avatar"));
                tempAccount.setNickname(StringUtils.optString(json, "nickname"));
                tempAccount.setGender(StringUtils.optString(json, "gender"));
                tempAccount.setBirthday(StringUtils.optString(json, "birthday"));
                tempAccount.setDescription(StringUtils.optString(json, "description"));
                tempAccount.setHomePage(StringUtils.optString(json, "homePage"));
                tempAccount.setCity(StringUtils.optString(json, "city", ""));
                tempAccount.setCreateTime(json.optLong("createTime"));
                tempAccount.setExpiryTime(StringUtils.getLongPref("token_date", tempAccount.getAccessToken(),
                        -1L));
                return tempAccount;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Builds an account from a server login reply and saves it as current. Callalin replies carry
     * the token under authToken and others under accessToken, and a missing gender defaults to
     * Female's value. The expiry is set a week early: expiredDays 30 gives 23 days from now, and 7
     * or less, or a missing field read as 0, gives 1 day.
     */
    public AccountInfo parseAccount(JSONObject json, AccountType accountType) {
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setType(accountType);

        if (accountType == AccountType.Callalin) {
            accountInfo.setAccessToken(json.optString("authToken"));
        } else {
            accountInfo.setAccessToken(json.optString("accessToken"));
        }

        accountInfo.setAvatar(json.optString("avatar"));
        accountInfo.setNickname(json.optString("nickname"));
        String gender = StringUtils.optString(json, "gender");
        if (StringUtils.isEmpty(gender)) {
            gender = Gender.Female.getGenderValue();
        }
        accountInfo.setGender(gender);
        accountInfo.setBirthday(StringUtils.optString(json, "birthday"));
        accountInfo.setDescription(StringUtils.optString(json, "description"));
        accountInfo.setHomePage(StringUtils.optString(json, "homePage"));
        accountInfo.setCity(StringUtils.optString(json, "city"));
        int expiredDays = json.optInt("expiredDays") - 7;
        if (expiredDays <= 0) {
            expiredDays = 1;
        }
        // The 1000L literal makes the product long, so it does not overflow int; for example, 30
        // days is 2,592,000,000 ms, which is above the int limit.
        accountInfo.setExpiryTime(System.currentTimeMillis() + 24 *
                3600 * 1000L * expiredDays);
        accountInfo.setExpired(false);

        saveAccount(accountInfo);
        return accountInfo;
    }

    /**
     * Null means signed out. It is set by restoreAccount and saveAccount and cleared by logout.
     */
    private AccountInfo currentAccount;

    /**
     * A null type means Callalin, which only opens the login screen and never calls the callback.
     * For other types, the listener is set before authorize() so that ShareSDK reports the result
     * to AuthPlatformListener.
     */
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

    /**
     * Replaces the in-memory account and writes every field synchronously with commit(). The type
     * is stored through String.valueOf and read back through AccountType.from. The account must be
     * non-null.
     */
    public void saveAccount(AccountInfo account) {
        this.currentAccount = account;

        SharedPreferences setting = AppConfig.getApplication().getSharedPreferences("_AuthManager.db",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = setting.edit();
        prefEditor.putString("accountType", String.valueOf(account.getType()));
        prefEditor.putString("accessToken", trimOrEmpty(account.getAccessToken()));
        prefEditor.putLong("expiredTime", account.getExpiryTime());
        prefEditor.putString("nickname", trimOrEmpty(account.getNickname()));
        prefEditor.putString("gender", trimOrEmpty(account.getGender()));
        prefEditor.putString("avatar", trimOrEmpty(account.getAvatar()));
        prefEditor.putString("birthday", trimOrEmpty(account.getBirthday()));
        prefEditor.putString("city", trimOrEmpty(account.getCity()));
        prefEditor.putString("description", trimOrEmpty(account.getDescription()));
        prefEditor.putString("homePage", trimOrEmpty(account.getHomePage()));
        prefEditor.putString("openId", trimOrEmpty(account.getOpenId()));
        prefEditor.putLong("createTime", account.getCreateTime());
        prefEditor.putBoolean("lastSyncError", account.isExpired());
        prefEditor.commit();
    }

    /**
     * The local copy changes only when both accounts exist, and only non-empty server fields
     * overwrite it. The profile update request is sent in every case, even when signed out.
     */
    public void syncAccount(String token, cn.callalin.android.share.auth.account.data.AccountInfo accountInfo,
                            AuthCallback callback) {
        // 先写到本地
        if (currentAccount != null && accountInfo != null) {
            if (StringUtils.isNotEmpty(accountInfo.getUserId())) {
                currentAccount.setOpenId(accountInfo.getUserId());
            }
            if (StringUtils.isNotEmpty(accountInfo.getAvatarUrl())) {
                currentAccount.setAvatar(accountInfo.getAvatarUrl());
            }
            if (StringUtils.isNotEmpty(accountInfo.getGender())) {
                currentAccount.setGender(accountInfo.getGender());
            }
            if (StringUtils.isNotEmpty(accountInfo.getNickname())) {
                currentAccount.setNickname(accountInfo.getNickname());
            }
            saveAccount(currentAccount);
        }
        AccountActions.updateProfile(token, accountInfo, callback);
    }

    public AccountInfo getCurrentAccount() {
        return currentAccount;
    }

    /**
     * Removes the account keys from prefs, then each platform's saved session, then broadcasts the
     * logout action, and clears the in-memory account last.
     */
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

        // Every AccountType is visited, including Callalin, which getPlatform resolves to the
        // QZone platform.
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

    /**
     * Re-syncs only when an account exists and its expired flag is set. It copies the nickname,
     * avatar, gender and openId into the server-side AccountInfo type and sends them with the
     * current token and no callback.
     */
    public void refreshAccount() {
        AccountInfo accountInfo = getCurrentAccount();
        if (accountInfo != null) {
            if (accountInfo.isExpired()) {
                cn.callalin.android.share.auth.account.data.AccountInfo info = new cn.callalin.android.share.auth
                        .account.data.AccountInfo();
                info.setNickname(accountInfo.getNickname());
                info.setAvatarUrl(accountInfo.getAvatar());
                info.setGender(accountInfo.getGender());
                info.setUserId(accountInfo.getOpenId());
                syncAccount(accountInfo.getAccessToken(), info, null);
            }
        }
    }

}
