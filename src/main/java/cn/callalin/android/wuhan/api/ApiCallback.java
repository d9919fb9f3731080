/*
 * Reports a batch outcome: a response list, one paged result of type T, an error message, or a
 * failure code with message.
 */
package cn.callalin.android.wuhan.api;

import java.util.List;

/**
 * API请求回调接口
 *
 */
public interface ApiCallback<T>{

    void onListSuccess(List<WuhanApiResponse> responses);// API请求成功并返回
    void onPagedSuccess(Paging paging, T data);
    void onError(String message);// API请求出错，未返回数据
    void onFailure(int failCode, String errorMessage);// API请求成功，但后台业务处理失败
}
