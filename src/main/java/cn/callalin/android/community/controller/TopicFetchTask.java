/*
 * Queued by TopicDetailController.fetchAsync, it runs loadRemoteTopic alone and skips the cached
 * copy.
 */
package cn.callalin.android.community.controller;

class TopicFetchTask implements Runnable {
    final TopicDetailController controller;

    TopicFetchTask(TopicDetailController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.loadRemoteTopic();
    }
}
