/*
 * Ends the zan list's loading state and shows a network-failure toast; ZanListPresenter.onError
 * posts it whatever the error code.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.core.utils.StringUtils;

class ZanNetworkErrorReporter implements Runnable {
    final ZanListPresenter presenter;

    ZanNetworkErrorReporter(ZanListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        this.presenter.activity.finishLoading();
        StringUtils.showToast("网络连接失败！");
    }
}
