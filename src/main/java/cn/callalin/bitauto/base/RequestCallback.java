/*
 * Receives batch results and errors and wraps each in a runnable posted to the fragment's
 * main-thread handler. As a result, the handling and all view work run on the UI thread.
 */
package cn.callalin.bitauto.base;

import java.util.List;

import cn.callalin.android.wuhan.api.WuhanApiResponse;
import cn.callalin.android.wuhan.api.MainThreadApiCallback;
import cn.callalin.android.wuhan.api.Paging;

class RequestCallback extends MainThreadApiCallback {

    final BaseListFragment owner;

    RequestCallback(BaseListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPagedSuccess(Paging paging, Object dataResult) {
        // Posting defers the handling until the main looper reaches this runnable, after messages
        // already queued.
        owner.mainHandler.post(new DataResultRunnable(this, paging, dataResult));
    }

    @Override
    public void onError(String errorMsg) {
        owner.mainHandler.post(new ErrorMessageRunnable(this, errorMsg));
    }

    @Override
    public void onListSuccess(List<WuhanApiResponse> list) {
        owner.mainHandler.post(new ListResultRunnable(this, list));
    }

}
