/*
 * Shows a toast with the failure code in parentheses before the message, e.g. code 5 and "Bad
 * input" give "(5) Bad input". MainThreadApiCallback.onFailure posts it to the main thread.
 */
package cn.callalin.android.wuhan.api;

import cn.callalin.android.core.utils.StringUtils;

class ErrorMessageRunnable implements Runnable {
    final int failCode;
    final String errorMessage;
    final MainThreadApiCallback callback;

    ErrorMessageRunnable(MainThreadApiCallback mainthreadapicallback, int i, String s) {
        callback = mainthreadapicallback;
        failCode = i;
        errorMessage = s;
    }

    public void run() {
        StringUtils.showToast((new StringBuilder()).append("(").append(failCode).append(") ").append(errorMessage).toString());
    }
}
