/*
 * Posted for any exception that handleError does not recognise; it reports code 500 with 未知错误
 * (unknown error) to the callback.
 */
package cn.callalin.android.community.controller;

class UnknownErrorTask implements Runnable {
    final TopicDetailController controller;

    UnknownErrorTask(TopicDetailController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.callback.onError(500, "未知错误");
    }
}
