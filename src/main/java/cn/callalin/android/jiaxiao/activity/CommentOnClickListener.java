package cn.callalin.android.jiaxiao.activity;

import android.view.View;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.jiaxiao.ImageCacheManager;

/**
 * Opens the review input of SchoolDetailsActivity; a guest is sent to log in first.
 */
class CommentOnClickListener implements View.OnClickListener {
    final SchoolDetailsActivity activity;

    CommentOnClickListener(SchoolDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ImageCacheManager.isLoggedIn()) {
            if (ImageCacheManager.getListener() != null) {
                ImageCacheManager.getListener().onLogin();
            } else {
                Logger.info("Sevn", "You must login when call this");
            }
        } else {
            activity.inputPanel.showInput();
        }
    }
}
