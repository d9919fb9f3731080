/*
 * Reports an unexpected failure to the controller's callback with code 500, the same code
 * InternalErrorReporter uses, but with a different message.
 */
package cn.callalin.android.community.controller;

class UnknownErrorCallback implements Runnable {
    final CommentController controller;

    UnknownErrorCallback(CommentController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.callback.onError(500, "未知错误");
    }
}
