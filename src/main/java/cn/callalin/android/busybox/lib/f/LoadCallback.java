/*
 * Receives one outcome per request: offline, the data payload as JSON text, or the server's error
 * message.
 */
package cn.callalin.android.busybox.lib.f;

interface LoadCallback {

    void onNetworkUnavailable();

    void onSuccess(String content);

    void onError(String message);

}
