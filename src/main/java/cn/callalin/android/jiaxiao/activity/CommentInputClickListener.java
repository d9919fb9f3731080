/*
 * When the comment input is tapped, logs a tracking event chosen by comment type and score-panel
 * state. The input panel opens only for a logged-in user. Otherwise the registered listener is
 * asked to start login.
 */
package cn.callalin.android.jiaxiao.activity;

import android.view.View;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.jiaxiao.ImageCacheManager;
import cn.callalin.android.jiaxiao.storage.DataHelper;

class CommentInputClickListener implements View.OnClickListener {

    final CommentActivity activity;

    CommentInputClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // commentType 0 logs one of two school-review events, depending on whether the score panel
        // is shown. Any other type logs the coach-review event.
        if (activity.commentType == 0) {
            if (activity.showScorePanel)
                DataHelper.trackEvent("点评驾校页面-底部栏-点击输入框点评驾校 ");
            else DataHelper.trackEvent("学员点评页面-点击输入框点评驾校");
        } else {
            DataHelper.trackEvent("教练点评页面-底部栏-点击输入框点评教练");
        }
        // If no listener is registered, a logged-out tap only writes a log line and the panel
        // stays closed.
        if (!ImageCacheManager.isLoggedIn()) {
            if (ImageCacheManager.getListener() != null)
                ImageCacheManager.getListener().onLogin();
            else
                Logger.info("Sevn", "You must login when call this, you can register JiaxiaoConfig.setJiaxiaoListener(..) to do this");
        } else activity.inputPanel.showInput();
    }
}
