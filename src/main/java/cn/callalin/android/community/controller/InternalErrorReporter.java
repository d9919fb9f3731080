/*
 * Reports an internal failure to the controller's callback with code 500 and a fixed message.
 */
package cn.callalin.android.community.controller;

class InternalErrorReporter implements Runnable {
    final CommentController controller;

    InternalErrorReporter(CommentController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.callback.onError(500, "内部异常");
    }
}
