/*
 * Receives a POST result: success, an error message, or a failure code.
 */
package cn.callalin.android.wuhan.api;

public interface ApiSimpleCallback {
    void onSuccess();
    void onError(String message);// API请求出错，未返回数据
    void onFailure(int failCode, String errorMessage);// API请求成功，但后台业务处理失败
}
