/*
 * Runnable that MainThreadCallback posts to the main looper to toast a data failure together with
 * its code.
 */
package cn.callalin.bitauto.api;

import cn.callalin.android.core.utils.StringUtils;

class ErrorCodeToast implements Runnable {
    final MainThreadCallback callback;
    final int code;
    final String message;

    ErrorCodeToast(MainThreadCallback callback, int errorCode, String message) {
        this.callback = callback;
        this.code = errorCode;
        this.message = message;
    }

    /**
     * Formats the text as "(code) message". For example, code 0 with message "busy" shows "(0)
     * busy".
     */
    @Override
    public void run() {
        StringUtils.showToast("(" + code + ") " + message);
    }
}
