/*
 * Queued by TopicDetailController.loadCachedAsync, it runs loadCachedTopic, which shows any cached
 * copy and then fetches the topic remotely.
 */
package cn.callalin.android.community.controller;

class TopicCacheLoadTask implements Runnable {
    final TopicDetailController controller;

    TopicCacheLoadTask(TopicDetailController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.loadCachedTopic();
    }
}
