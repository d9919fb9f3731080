/*
 * Receives the ShareSDK result of a third-party login for one AccountType. On completion it builds
 * an AccountInfo from the platform's stored user data and prefers the figureurl_qq_2 avatar when
 * the result has one. It then queues a LoginTask, which talks to the server and later uses this
 * object's manager, callback and type. Cancel and error go straight to the callback and are also
 * broadcast.
 */
package cn.callalin.android.share.auth;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.ui.UiHelper;
import cn.callalin.android.core.utils.StringUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

class AuthPlatformListener implements PlatformActionListener {

    AuthCallback callback;
    AccountManager manager;
    AccountType accountType;

    public AuthPlatformListener(AccountManager manager, AuthCallback callback, AccountType accountType) {
        this.manager = manager;
        this.callback = callback;
        this.accountType = accountType;
        // A null callback is replaced with a no-op one, so this class and LoginTask can call it
        // without null checks.
        if (this.callback == null) {
            this.callback = new EmptyAuthCallback(this);
        }
    }

    /**
     * Reads profile fields from the platform's local PlatformDb once authorization is done. A
     * non-empty iconQQ value replaces the generic user icon.
     */
    private AccountInfo buildAccount(AccountType accountType, Platform platform) {
        PlatformDb db = platform.getDb();
        String userId = db.getUserId();

        AccountInfo thirdPartyInfo = new AccountInfo();
        thirdPartyInfo.setOpenId(userId);
        thirdPartyInfo.setType(accountType);
        thirdPartyInfo.setAvatar(db.getUserIcon());

        String iconQq = db.get("iconQQ");
        if (StringUtils.isNotEmpty(iconQq)) {
            // Swap the 40px QQ avatar for the 100px one
            if (iconQq.endsWith("/40")) {
                // Example: ".../40" loses its last three characters and becomes ".../100".
                iconQq = iconQq.substring(0, iconQq.length() - 3) + "/100";
            }
            thirdPartyInfo.setAvatar(iconQq);
        }
        thirdPartyInfo.setGender(db.getUserGender());
        thirdPartyInfo.setNickname(db.getUserName());
        thirdPartyInfo.setBirthday(db.get("birthday"));
        thirdPartyInfo.setDescription(db.get("description"));
        thirdPartyInfo.setHomePage(db.get("snsUserUrl"));

        return thirdPartyInfo;
    }

    /**
     * A null or empty message becomes "", so onError never receives null from here.
     */
    String extractErrorMessage(Throwable e) {
        String message = e.getMessage();
        if (StringUtils.isEmpty(message)) {
            message = "";
        }
        return message;
    }

    private void postAccount(AccountInfo accountInfo) {
        AppConfig.execute(new LoginTask(this, accountInfo));
    }

    @Override
    public void onCancel(Platform platform, int action) {
        callback.onCancel();
        UiHelper.sendBroadcast("cn.callalin.android.account.ACTION_CANCEL");
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        try {
            AccountInfo accountInfo = buildAccount(this.accountType, platform);
            // When figureurl_qq_2 is present in the raw result, it overrides the avatar chosen by
            // buildAccount.
            if (result != null) {
                Object figureUrl = result.get("figureurl_qq_2");
                if (figureUrl != null)
                    accountInfo.setAvatar(figureUrl.toString());
            }
            // This only queues the server step; success is reported later by LoginTask, not here.
            postAccount(accountInfo);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(extractErrorMessage(e));
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        throwable.printStackTrace();
        // The saved session is removed before the error is reported, so the next attempt starts a
        // fresh authorization.
        platform.removeAccount();
        callback.onError(extractErrorMessage(throwable));
        UiHelper.sendBroadcast("cn.callalin.android.account.ACTION_LOGIN_FAILURE");
    }

}
