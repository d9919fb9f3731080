/*
 * Background step of JinyanManagerPopup.fetchJinyanStatus. It loads the user's mute info into the
 * popup, then asks the popup to show itself. Any failure shows a toast instead of the popup.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.core.ui.UiHelper;

class FetchJinyanStatusTask implements Runnable {
    FetchJinyanStatusTask(JinyanManagerPopup owner) {
        this.owner = owner;
    }

    final JinyanManagerPopup owner;

    @Override
    public void run() {
        try {
            Thread.sleep(500);

            owner.jinyanData = owner.jinyanApi.getMuteInfo(owner.state.getUserId());
            owner.onJinyanLoaded();
        } catch (Exception e) {
            UiHelper.showToast("获取禁言状态失败，无法管理");
            e.printStackTrace();
        } finally {
            UiHelper.dismissProgress();
        }
    }
}
