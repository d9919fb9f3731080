/*
 * Runnable that sets up the controller's gift box web view inside its first main layout, using the
 * controller's handler.
 */
package com.zenranix.jiakao.android.controller;

import com.zenranix.jiakao.android.Main;
import cn.callalin.android.core.utils.WebViewHelper;

class DelayedPopupTask implements Runnable {

    final MainController controller;
    final Main main;

    DelayedPopupTask(MainController controller, Main main) {
        this.controller = controller;
        this.main = main;
    }

    @Override
    public void run() {
        // Skipped once the activity is finishing, so no view work is done for a closing screen.
        if (!main.isFinishing()) {
            WebViewHelper.setupWebView(main, controller.handler, controller.mainLayout1, controller.giftBoxWebView, 2, 0, 0);
        }
    }
}
