/*
 * Forwards a failed comment request to the controller's CommentCallback, passing on the error code
 * and message carried by the stored ApiException.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.api.exception.ApiException;

class ApiErrorReporter implements Runnable {
    final Exception exception;
    final CommentController controller;

    ApiErrorReporter(CommentController controller, Exception exception) {
        this.controller = controller;
        this.exception = exception;
    }

    @Override
    public void run() {
        // The cast assumes the stored exception is an ApiException; any other exception type
        // throws ClassCastException here.
        ApiException apiException = (ApiException) this.exception;
        this.controller.callback.onError(apiException.getErrorCode(), apiException.getMessage());
    }
}
