/*
 * Forwards a response to a TextCallback. No-network and error events go through unchanged, and the
 * data arrives as the raw body string, with page and total ignored.
 */
package cn.callalin.android.jiaxiao.api;

final class TempCreateCallback implements ResponseListener {
    final TextCallback callback;

    TempCreateCallback(TextCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNoNetwork() {
        callback.onNoNetwork();
    }

    @Override
    public void onError(String errorInfo) {
        callback.onError(errorInfo);
    }

    @Override
    public void onData(String json, int page, int total) {
        callback.onSuccess(json);
    }
}
