/*
 * Shows one fixed toast text when run. MainThreadApiCallback.onError posts it to the main Looper
 * in place of the message it was given.
 */
package cn.callalin.android.wuhan.api;

import cn.callalin.android.core.utils.StringUtils;

class ShowNetworkErrorRunnable implements Runnable {
    final MainThreadApiCallback callback;

    ShowNetworkErrorRunnable(MainThreadApiCallback mainthreadapicallback) {
        callback = mainthreadapicallback;
    }

    public void run() {
        StringUtils.showToast("\u7F51\u7EDC\u9519\u8BEF\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC");
    }
}
