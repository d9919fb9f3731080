/*
 * Runnable that saves a screenshot of the current activity to the screenshot path and then clears
 * the controller's capturing flag.
 */
package com.zenranix.jiakao.android.controller;

import cn.callalin.android.core.config.AppConfig;
import com.zenranix.jiakao.android.utils.JiaKaoDataUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

class DataCopyTask implements Runnable {

    final MainController controller;

    DataCopyTask(MainController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        try {
            JiaKaoMiscUtils.captureScreen(AppConfig.currentActivity, new java.io.File(JiaKaoDataUtils.getScreenshotPath()));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared in finally so that a failed capture still lets the next capture start.
            controller.capturing = false;
        }
    }
}
