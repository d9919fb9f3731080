package cn.callalin.android.share.auth.account.data;

/**
 * Callback for an account request that yields an untyped result object, or a message with a
 * numeric code on error.
 */
public interface AccountObjectListener {
    void onError(String message, int code);

    void onSuccess(Object result);
}
