/*
 * Returns a subject's row to its not-downloaded look: download icon, a clickable icon but not a
 * clickable row, a white background, a hidden panel, and the download title and hint.
 */
package com.zenranix.jiakao.android;

import android.graphics.Color;
import android.view.View;

import com.xue.xi.jkbt.R;

class ResetItemRunnable implements Runnable {

    final DownloadVideoActivity activity;
    final SubjectItemHolder item;

    ResetItemRunnable(DownloadVideoActivity activity, SubjectItemHolder item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        // A null item leaves every view untouched.
        if (item != null) {
            item.imageView.setImageResource(R.drawable.main_icon_download);
            item.imageView.setClickable(true);
            item.itemView.setClickable(false);
            item.itemView.setBackgroundColor(Color.WHITE);
            item.panelView.setVisibility(View.GONE);
            item.titleText.setText("下载" + item.label + "视频");
            item.subtitleText.setText("点击下载视频");
        }
    }

}
