/*
 * Relays a response to a TextCallback. No-network and error events pass through unchanged, and the
 * data arrives as the raw JSON string.
 */
package cn.callalin.android.jiaxiao.api;

final class AuthRequestCallback implements ResponseListener {
    final TextCallback callback;

    AuthRequestCallback(TextCallback callback) {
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
    public void onData(String json, int page, int totalCount) {
        // The page and totalCount values are ignored, and the body is not parsed.
        callback.onSuccess(json);
    }
}
