/*
 * Click handler that checks ImageCacheManager's login state. A logged-in user gets the panel's
 * input shown. Otherwise the registered listener's onLogin runs, or, with no listener registered,
 * only a log line is written.
 */
package cn.callalin.android.jiaxiao.view;

import android.view.View;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.jiaxiao.ImageCacheManager;

class LoginClickListener implements View.OnClickListener {
    final InputPanel panel;

    LoginClickListener(InputPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        if (!ImageCacheManager.isLoggedIn()) {
            if (ImageCacheManager.getListener() != null) {
                ImageCacheManager.getListener().onLogin();
            } else {
                Logger.info("Rowan", "You must login when call this, you can register JiaxiaoConfig.setJiaxiaoListener(..) to do this");
            }
        } else {
            panel.showInput();
        }
    }
}
