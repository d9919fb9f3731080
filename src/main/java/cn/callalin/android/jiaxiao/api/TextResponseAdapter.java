/*
 * Behaves like PlainTextResponseAdapter: the reply's data text goes unparsed to onSuccess, page
 * and total are dropped, and no-network and errors are forwarded.
 */
package cn.callalin.android.jiaxiao.api;

final class TextResponseAdapter implements ResponseListener {
    final TextCallback callback;

    TextResponseAdapter(TextCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNoNetwork() {
        callback.onNoNetwork();
    }

    @Override
    public void onError(String error) {
        callback.onError(error);
    }

    @Override
    public void onData(String data, int page, int total) {
        callback.onSuccess(data);
    }

}
