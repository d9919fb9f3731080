/*
 * Static entry points for the username and password account flows, plus a keyboard helper. Each
 * flow method only wraps its arguments in a task and hands it to AppConfig.execute. It returns at
 * once, and the result arrives later through the callback from inside that task's run.
 */
package cn.callalin.android.share.auth.account.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.share.auth.AuthCallback;
import cn.callalin.android.share.auth.account.data.AccountObjectListener;
import cn.callalin.android.share.auth.account.data.UserProfile;

public class AccountActions {

    /**
     * Uses the application-level input method service and hides the keyboard only when that
     * service is active and the activity has a focused view, whose window token it passes. A null
     * activity or any other failure is caught and printed.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) AppConfig.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (imm.isActive() && view != null) {
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // login 组相关
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 更新用户信息
     */
    public static void updateProfile(String authToken, UserProfile profile, AuthCallback callback) {
        // The task reads profile when it runs, so profile must be non-null; a null callback is
        // allowed.
        AppConfig.execute(new UpdateProfileTask(authToken, profile, callback));
    }

    /**
     * 校验用户名是否已存在
     */
    public static void checkUsername(String username, AccountObjectListener callback) {
        AppConfig.execute(new CheckUsernameTask(username, callback));
    }

    /**
     * 使用用户名密码登录
     */
    public static void login(String username, String password, AuthCallback callback) {
        AppConfig.execute(new LoginTask(username, password, callback));
    }

    /**
     * 使用用户名密码注册
     */
    public static void register(String username, String password, AccountObjectListener callback) {
        AppConfig.execute(new RegisterTask(username, password, callback));
    }

}
