/*
 * Carries an ApiException to the manager's callback, reporting the exception's own error code and
 * message through onError; handleApiError posts it via AppConfig.post.
 */
package cn.callalin.android.community.handler;

import cn.callalin.android.community.api.exception.ApiException;

class ApiErrorRunnable implements Runnable {
    final UiDataManager manager;
    final ApiException error;

    ApiErrorRunnable(UiDataManager manager, ApiException error) {
        this.manager = manager;
        this.error = error;
    }

    public void run() {
        manager.callback.onError(error.getErrorCode(), error.getMessage());
    }
}
