package cn.callalin.android.community.controller;

import cn.callalin.android.core.ui.UiHelper;

/**
 * Lifts the author's mute on the server, then shows the popup's mute part again.
 */
class UnmuteRunnable implements Runnable {
    final JinyanManagerPopup owner;

    UnmuteRunnable(JinyanManagerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            if (owner.jinyanApi.unmuteMember(owner.state.getUserId())) {
                owner.jinyanData.setShutup(false);
                owner.refreshOptions();
                UiHelper.showToast("已解除禁言");
            } else {
                UiHelper.showToast("解除禁言失败");
            }
        } finally {
            UiHelper.dismissProgress();
        }
    }
}
