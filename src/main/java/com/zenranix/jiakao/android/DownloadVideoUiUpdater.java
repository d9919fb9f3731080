/*
 * Switches a subject row of DownloadVideoActivity to its finished look. It sets titles built from
 * the holder's label and an arrow icon, makes the whole row clickable with a new background, and
 * hides panelView.
 */
package com.zenranix.jiakao.android;

import android.view.View;

import com.xue.xi.jkbt.R;

class DownloadVideoUiUpdater implements Runnable {

  final DownloadVideoActivity activity;
  final SubjectItemHolder holder;

  DownloadVideoUiUpdater(DownloadVideoActivity activity, SubjectItemHolder holder) {
    this.activity = activity;
    this.holder = holder;
  }

  @Override
  public void run() {
    holder.titleText.setText(holder.label + "视频");
    holder.subtitleText.setText("查看" + holder.label + "全部视频");
    holder.imageView.setImageResource(R.drawable.arrow_right);
    // Clicks now go to the row itself, so the icon is made unclickable.
    holder.imageView.setClickable(false);
    holder.itemView.setClickable(true);
    holder.itemView.setBackgroundResource(R.drawable.bg_download_video_item);
    holder.panelView.setVisibility(View.GONE);
  }
}
