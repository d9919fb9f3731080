/*
 * Generic counterpart of MainThreadApiCallback: its success methods do nothing. Failures are
 * posted to the main Looper: onError shows a fixed text in place of the message it receives, and
 * onFailure hands the code and message to a CodeMessageToastTask. The type parameter only types
 * the paged data.
 */
package cn.callalin.android.wuhan.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * 用于回调在主线程中执行的API回调接口
 *
 */
public class MainThreadCallback<T> implements ApiCallback<T> {


    public MainThreadCallback() {

    }

    @Override
    public void onListSuccess(List<WuhanApiResponse> responses) {

    }

    @Override
    public void onPagedSuccess(Paging paging, T data) {

    }

    @Override
    public void onError(String message) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new ShowGenericNetworkErrorRunnable(this);
        mainHandler.post(myRunnable);
    }

    @Override
    public void onFailure(int failCode, String errorMessage) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new CodeMessageToastTask(this, failCode, errorMessage);
        mainHandler.post(myRunnable);
    }
}
