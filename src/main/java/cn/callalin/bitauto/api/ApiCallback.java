/*
 * Receives ApiExecutor outcomes: one response's data, a list of responses, or a failure with an
 * optional error code.
 */
package cn.callalin.bitauto.api;

import java.util.List;

public interface ApiCallback<T> {
    void onSuccess(ApiEmptyPayload dataBatchIndex, T data);
    void onFailure(String message);
    void onFailure(int errorCode, String message);
    void onSuccess(List<BitautoApiResponse> responseList);
}
