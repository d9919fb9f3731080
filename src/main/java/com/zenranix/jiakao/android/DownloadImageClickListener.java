/*
 * Tapping the download image asks SubjectUtils for the current type's video info and hands the
 * answer to DownloadImageResultCallback.
 */
package com.zenranix.jiakao.android;

import android.view.View;

import com.zenranix.jiakao.android.utils.SubjectUtils;

class DownloadImageClickListener implements View.OnClickListener {
    final SubjectActivity activity;

    DownloadImageClickListener(SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Blocks repeat taps so a second fetch can't start from this view.
        view.setClickable(false);
        SubjectUtils.fetchVideoInfo(false, activity.currentType, new DownloadImageResultCallback(this, view));
    }
}
