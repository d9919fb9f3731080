/*
 * Passes a response to a TextCallback. No-network and error events go through unchanged, and the
 * raw body goes to onSuccess without parsing.
 */
package cn.callalin.android.jiaxiao.api;

final class DianpingZanCallback implements ResponseListener {

    final TextCallback callback;

    DianpingZanCallback(TextCallback callback) {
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
        callback.onSuccess(json);
    }
}
