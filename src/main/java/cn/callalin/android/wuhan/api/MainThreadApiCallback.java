/*
 * Default ApiCallback that ignores success results and turns failures into toasts on the main
 * thread. onError shows a fixed network error text and discards the message it receives, and
 * onFailure shows the code and message. Each call posts through a Handler on the main Looper, so
 * these methods can be called from a worker thread.
 */
package cn.callalin.android.wuhan.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * 用于回调在主线程中执行的API回调接口
 *
 */
public class MainThreadApiCallback implements ApiCallback<Object> {


    public MainThreadApiCallback() {
    }

    @Override
    public void onListSuccess(List<WuhanApiResponse> responses) {

    }

    @Override
    public void onPagedSuccess(Paging paging, Object data) {

    }

    @Override
    public void onError(String message) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new ShowNetworkErrorRunnable(this);
        mainHandler.post(myRunnable);
    }

    @Override
    public void onFailure(int failCode, String errorMessage) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new ErrorMessageRunnable(this, failCode, errorMessage);
        mainHandler.post(myRunnable);
    }
}
