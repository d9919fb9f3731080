/*
 * Runnable posted by MainThreadCallback.onFailure(String). It shows a fixed network-error toast
 * and does not use the failure's message.
 */
package cn.callalin.bitauto.api;

import cn.callalin.android.core.utils.StringUtils;

class NetworkErrorToast implements Runnable {
    final MainThreadCallback callback;

    NetworkErrorToast(MainThreadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        StringUtils.showToast("网络错误，请检查网络");
    }
}
