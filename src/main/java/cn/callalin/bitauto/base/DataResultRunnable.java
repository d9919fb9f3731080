/*
 * Delivers one data result on the main thread. It may first hide the status views and show
 * content, then passes the result to the page-0 or the paged handler.
 */
package cn.callalin.bitauto.base;

import cn.callalin.android.wuhan.api.Paging;
import cn.callalin.bitauto.util.PriceFormatter;

class DataResultRunnable implements Runnable {

    final RequestCallback callback;
    final Paging result;
    final Object data;

    DataResultRunnable(RequestCallback callback, Paging result, Object data) {
        this.callback = callback;
        this.result = result;
        this.data = data;
    }

    @Override
    public void run() {
        if (callback.owner.needsViewUpdate) {
            PriceFormatter.hideAll(callback.owner.loadingLayout, callback.owner.errorLayout, callback.owner.emptyLayout);
            callback.owner.showContentState();
        }
        // requestIndex is read when this runs, not when the batch was sent.
        if (callback.owner.requestIndex == 0) {
            callback.owner.onDataReceived(result, data);
        } else {
            callback.owner.onPageDataReceived(callback.owner.requestIndex, result, data);
        }
    }

}
