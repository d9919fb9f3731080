/*
 * Offers to delete a video on long press when the holder for the item's path is selected,
 * confirming through DeleteConfirmListener.
 */
package com.zenranix.jiakao.android;

import android.view.View;

import com.zenranix.jiakao.android.utils.AppUtils;

class VideoLongClickListener implements View.OnLongClickListener {

    final DownloadVideoActivity activity;
    final SubjectItemHolder item;

    VideoLongClickListener(DownloadVideoActivity activity, SubjectItemHolder item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        SubjectItemHolder holder = activity.getHolder(item.path);
        if (holder.selected) {
            // 删除视频
            AppUtils.showYesNoDialog("您确定要删除此视频吗?", "确定", "取消", new DeleteConfirmListener(this), null);
            // Returning true marks the long press as consumed; returning false for unselected rows
            // leaves it unconsumed.
            return true;
        }
        return false;
    }

}
