/*
 * Failure path for refreshing the jinghua list: it ends the activity's refresh first, then shows a
 * toast only when CommonUtils allows it.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.core.utils.CommonUtils;

class RefreshJingHuaFailTask implements Runnable {
    RefreshJingHuaFailTask(JinghuaListController owner) {
        this.owner = owner;
    }

    final JinghuaListController owner;

    @Override
    public void run() {
        owner.activity.finishRefresh();
        if (CommonUtils.canShowToast()) {
            CommonUtils.showToast("刷新精华列表失败！");
        }
    }
}
