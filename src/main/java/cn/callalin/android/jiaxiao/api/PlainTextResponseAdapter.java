/*
 * Passes a reply's data text unparsed to a TextCallback's onSuccess, dropping page and total, and
 * forwards no-network and error outcomes unchanged.
 */
package cn.callalin.android.jiaxiao.api;

final class PlainTextResponseAdapter implements ResponseListener {
    final TextCallback callback;

    PlainTextResponseAdapter(TextCallback callback) {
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
