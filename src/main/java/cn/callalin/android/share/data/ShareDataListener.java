/*
 * Callback that delivers loaded share content on success, or a message with a numeric code on
 * error.
 */
package cn.callalin.android.share.data;

public interface ShareDataListener {
    void onError(String message, int code);

    void onSuccess(ShareData shareData);
}
