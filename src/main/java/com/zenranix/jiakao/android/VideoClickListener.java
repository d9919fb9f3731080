/*
 * Opens the main page for a video row only when the activity's current holder for the item's path
 * is selected; other clicks do nothing.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class VideoClickListener implements View.OnClickListener {
    final DownloadVideoActivity activity;
    final SubjectItemHolder item;

    VideoClickListener(DownloadVideoActivity activity, SubjectItemHolder item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SubjectItemHolder holder = activity.getHolder(item.path);
        if (holder.selected) {
            activity.openMainPage(item.path);
        }

    }
}
