/*
 * Receives the outcome of an account login: a cancel, a success with the account, or an error
 * message.
 */
package cn.callalin.android.share.auth;

public interface AuthCallback {
    void onCancel();

    void onSuccess(AccountInfo accountInfo);

    void onError(String message);
}
