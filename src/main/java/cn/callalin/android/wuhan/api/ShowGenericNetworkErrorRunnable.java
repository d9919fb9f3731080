/*
 * Shows one fixed toast text when run. MainThreadCallback.onError posts it to the main Looper
 * instead of the error message it receives.
 */
package cn.callalin.android.wuhan.api;

import cn.callalin.android.core.utils.StringUtils;

class ShowGenericNetworkErrorRunnable implements Runnable {
    final MainThreadCallback callback;

    ShowGenericNetworkErrorRunnable(MainThreadCallback mainthreadcallback) {
        callback = mainthreadcallback;
    }

    public void run() {
        StringUtils.showToast("\u7F51\u7EDC\u9519\u8BEF\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC");
    }
}
