/*
 * Posted for an HttpException; it reports code 0 with 网络连接失败 (network connection failed) to the
 * callback.
 */
package cn.callalin.android.community.controller;

class HttpErrorTask implements Runnable {
    final TopicDetailController controller;

    HttpErrorTask(TopicDetailController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.callback.onError(0, "网络连接失败");
    }
}
