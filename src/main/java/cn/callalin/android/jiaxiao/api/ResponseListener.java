package cn.callalin.android.jiaxiao.api;

/**
 * Exactly one of these methods is called for each request made through HttpRequests.
 */
public interface ResponseListener {
    /// No network available,
    void onNoNetwork();

    /// Error
    void onError(String err);

    /// On data fetched,
    void onData(String data, int page, int total);
}
