/*
 * Reports a failed network connection to the controller's callback, using error code 0 and a fixed
 * message.
 */
package cn.callalin.android.community.controller;

class NetworkErrorCallback implements Runnable {
    final CommentController controller;

    NetworkErrorCallback(CommentController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.callback.onError(0, "网络连接失败");
    }
}
