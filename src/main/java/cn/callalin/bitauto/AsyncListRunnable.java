/*
 * Carries a paging request and its loaded items, so that host.showResults can run later on
 * whatever thread this runnable is posted to.
 */
package cn.callalin.bitauto;

import java.util.List;

import cn.callalin.android.wuhan.api.Paging;

class AsyncListRunnable implements Runnable {
    final SearchCarFragmentInjected host;
    final Paging request;
    final List items;

    AsyncListRunnable(SearchCarFragmentInjected host, Paging request, List items) {
        this.host = host;
        this.request = request;
        this.items = items;
    }

    @Override
    public void run() {
        host.showResults(request, items);
    }
}
