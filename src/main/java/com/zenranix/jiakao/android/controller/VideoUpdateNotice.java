/*
 * A Runnable that shows a yes/no dialog about updated subject two and three videos, with null
 * button labels and null listeners.
 */
package com.zenranix.jiakao.android.controller;

import com.zenranix.jiakao.android.utils.AppUtils;

class VideoUpdateNotice implements Runnable {
    final MainController controller;

    VideoUpdateNotice(MainController mainController) {
        this.controller = mainController;
    }

    @Override
    public void run() {
        AppUtils.showYesNoDialog("科目二科目三视频已经全面更新，请下载新版视频！", null, null, null, null);
    }
}
