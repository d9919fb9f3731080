/*
 * Receives a reply as text on success: the raw data, or "true" or "false" from the school check.
 */
package cn.callalin.android.jiaxiao.api;

public interface TextCallback extends RequestCallback {
    void onSuccess(String data);
}
