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
        activity
                .findViewById(R.id.progressBar1).setVisibility(
                View.GONE);
        if (result != null) {
            if (result.isSynced()) {
                activity.syncDone = true;
                activity.statusText.setText("同步已完成，快去学习吧");
                activity.syncTipText.setText("本次同步已完成");
                activity.syncButton.setBackgroundResource(R.drawable.jiakao_sync_btn_done);
                activity.syncButton.setText("完成");
                activity.syncButton.setTextColor(0xffffffff);
                activity.onSyncSuccess();
                activity.updateSyncState(true);
            } else {
                if (JiaKaoMiscUtils.isNotBlank(result.getText())) {
                    activity.statusText.setText(result.getText());
                } else {
                    activity.statusText.setText("同步失败，请稍候重试！");
                }
                activity.syncButton.setClickable(true);
                activity.syncButton.setText("再次同步");
            }
        }
    }
}
