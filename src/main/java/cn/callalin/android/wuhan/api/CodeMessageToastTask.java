package cn.callalin.android.wuhan.api;

import cn.callalin.android.core.utils.StringUtils;

/**
 * Shows the server message prefixed by its code, e.g. "(12) message".
 */
class CodeMessageToastTask implements Runnable {
    final MainThreadCallback callback;
    final int failCode;
    final String errorMessage;

    CodeMessageToastTask(MainThreadCallback callback, int failCode, String errorMessage) {
        this.callback = callback;
        this.failCode = failCode;
        this.errorMessage = errorMessage;
    }

    public void run() {
        StringUtils.showToast("(" + failCode + ") " + errorMessage);
    }
}
