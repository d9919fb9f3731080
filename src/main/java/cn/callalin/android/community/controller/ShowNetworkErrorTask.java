/*
 * Ends a fetch-more attempt in the activity, passing -1 as the result with the current item count,
 * then shows a toast saying the network connection failed.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.core.utils.StringUtils;

class ShowNetworkErrorTask implements Runnable {
    final TopicListController controller;

    ShowNetworkErrorTask(TopicListController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.activity.onFetchMoreFinished(controller.mode, -1, controller.adapter.getCount());
        StringUtils.showToast("网络连接失败！");
    }
}
