/*
 * Default ApiCallback whose failure handlers post toasts to the main thread through a Handler on
 * the main looper. This lets failures be shown even when ApiExecutor.execute runs on a background
 * thread. Its success handlers do nothing.
 */
package cn.callalin.bitauto.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class MainThreadCallback<T> implements ApiCallback<T> {

    @Override
    public void onSuccess(ApiEmptyPayload apiEmptyPayload, T data) {

    }

    @Override
    public void onFailure(String message) {
        new Handler(Looper.getMainLooper())
                .post(new NetworkErrorToast(this));
    }

    @Override
    public void onFailure(int errorCode, String message) {
        new Handler(Looper.getMainLooper()).post(new ErrorCodeToast(this, errorCode, message));
    }

    @Override
    public void onSuccess(List<BitautoApiResponse> responseList) {

    }

}
