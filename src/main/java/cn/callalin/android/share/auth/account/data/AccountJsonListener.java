/*
 * Callback for an account request that yields a JSON object on success, or a message with a
 * numeric code on failure.
 */
package cn.callalin.android.share.auth.account.data;

import org.json.JSONObject;

public interface AccountJsonListener {
    void onError(String message, int code);

    void onSuccess(JSONObject json);
}
