/*
 * Static entry points for the account recovery and third-party binding calls. Each method wraps
 * its arguments in a task and passes it to AppConfig.execute, returning at once. The task later
 * reports the server's data object, or an error, through the listener.
 */
package cn.callalin.android.share.auth.account.api;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.share.auth.account.data.AccountJsonListener;

public class AccountRequests {

    /**
     * None of the tasks started here check the listener for null, so every method needs a non-null
     * callback.
     */
    public static void requestCaptcha(AccountJsonListener callback) {
        AppConfig.execute(new RequestCaptchaTask(callback));
    }

    public static void checkAccount(String account, AccountJsonListener callback) {
        AppConfig.execute(new CheckAccountTask(account, callback));
    }

    public static void verifyCaptcha(String sessionId, String code, AccountJsonListener callback) {
        AppConfig.execute(new VerifyCaptchaTask(sessionId, code, callback));
    }

    public static void resetPassword(String smsToken, String account, String password, AccountJsonListener callback) {
        AppConfig.execute(new ResetPasswordTask(smsToken, account, password, callback));
    }

    public static void bindAccount(String account, String openId, String thirdParty, String password, AccountJsonListener callback) {
        AppConfig.execute(new BindAccountTask(account, openId, thirdParty, password, callback));
    }

    /**
     * The argument order differs from verifySms, which takes code before codeToken.
     */
    public static void requestSms(String codeToken, String account, AccountJsonListener callback) {
        AppConfig.execute(new RequestSmsTask(codeToken, account, callback));
    }

    public static void verifySms(String code, String codeToken, AccountJsonListener callback) {
        AppConfig.execute(new VerifySmsTask(code, codeToken, callback));
    }
}
