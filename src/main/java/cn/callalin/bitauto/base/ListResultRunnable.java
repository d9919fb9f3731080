/*
 * Delivers a list of API responses on the main thread. It handles the status views like data
 * results, then routes to onListReceived or onPageListReceived by the current request index.
 */
package cn.callalin.bitauto.base;

import java.util.List;

import cn.callalin.bitauto.util.PriceFormatter;

class ListResultRunnable implements Runnable {

    final RequestCallback callback;
    /**
     * A raw List, passed without a check to handlers that expect List<WuhanApiResponse>.
     */
    final List list;

    ListResultRunnable(RequestCallback callback, List list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void run() {
        if (callback.owner.needsViewUpdate) {
            PriceFormatter.hideAll(callback.owner.loadingLayout, callback.owner.errorLayout, callback.owner.emptyLayout);
            callback.owner.showContentState();
        }
        if (callback.owner.requestIndex == 0) {
            callback.owner.onListReceived(list);
        } else {
            callback.owner.onPageListReceived(callback.owner.requestIndex, list);
        }
    }

}
