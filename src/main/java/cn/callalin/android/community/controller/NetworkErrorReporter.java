/*
 * Ends a topic list load that failed on the network: it tells the activity that loading finished,
 * passing -1 and the adapter's current item count, and then shows a failure toast.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.core.utils.StringUtils;

class NetworkErrorReporter implements Runnable {
    final TopicListDataSource dataSource;

    NetworkErrorReporter(TopicListDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void run() {
        this.dataSource.activity.onLoadFinished(this.dataSource.listType, -1, this.dataSource.adapter.getCount());
        StringUtils.showToast("网络连接失败！");
    }
}
