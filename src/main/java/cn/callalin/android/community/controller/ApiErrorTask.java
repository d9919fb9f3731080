/*
 * Posted by TopicDetailController.handleError, it passes an ApiException's own error code and
 * message on to the controller's TopicCallback.onError.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.api.exception.ApiException;

class ApiErrorTask implements Runnable {
    final TopicDetailController controller;
    final Exception e;

    ApiErrorTask(TopicDetailController controller, Exception e) {
        this.controller = controller;
        this.e = e;
    }

    @Override
    public void run() {
        // The unchecked cast holds because handleError builds this task only after an instanceof
        // ApiException test.
        ApiException ae = (ApiException) this.e;
        this.controller.callback.onError(ae.getErrorCode(), ae.getMessage());
    }
}
