/*
 * Applies a finished sync to the SyncActivity screen. On success it marks the activity completed,
 * switches texts and the button to their done look, refreshes the counts and schedules a refresh.
 * On failure it shows the result's text, or a default retry message when that text is blank, and
 * relabels the button for another sync.
 */
package com.zenranix.jiakao.android;

import android.view.View;

import cn.callalin.android.synchronization.data.SyncResult;

import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.xue.xi.jkbt.R;

class SyncResultPoster implements Runnable {
    final SyncActivity activity;
    final SyncResult result;

    SyncResultPoster(SyncActivity activity, SyncResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        // These first steps run even when result is null, so the progress bar hides and the button
        // works again in every case.
        activity
                .findViewById(R.id.progressBar1).setVisibility(
                View.GONE);
        // The sync has ended, so leaving is no longer blocked and the button takes taps again.
        activity.syncing = false;
        activity.actionButton.setClickable(true);
        // A null result leaves the title, tips and button text as they were.
        if (result != null) {
            if (result.isSynced()) {
                activity.completed = true;
                activity.titleText.setText("同步已完成，快去学习吧");
                activity.progressTipsText.setText("本次同步已完成");
                activity.actionButton.setBackgroundResource(R.drawable.jiakao_sync_btn_done);
                activity.actionButton.setText("完成");
                activity.actionButton.setTextColor(0xffffffff);
                activity.refreshCounts();
                activity.scheduleRefresh();
            } else {
                if (JiaKaoMiscUtils.isNotBlank(result.getText())) {
                    activity.titleText.setText(result.getText());
                } else {
                    activity.titleText.setText("同步失败，请稍候重试！");
                }
                activity.actionButton.setClickable(true);
                activity.actionButton.setText("再次同步");
            }
        }
    }
}
