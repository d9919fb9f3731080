/*
 * Posted for an InternalException; it reports code 500 with 内部异常 (internal exception), the same
 * code that UnknownErrorTask uses.
 */
package cn.callalin.android.community.controller;

class InternalErrorTask implements Runnable {
    final TopicDetailController controller;

    InternalErrorTask(TopicDetailController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.callback.onError(500, "内部异常");
    }
}
