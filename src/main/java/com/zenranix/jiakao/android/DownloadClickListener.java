/*
 * Toggles a subject's download from its button. An item marked enabled counts as downloading, so a
 * click asks to confirm the cancel; otherwise the click starts a download task.
 */
package com.zenranix.jiakao.android;

import android.view.View;

import com.zenranix.jiakao.android.utils.AppUtils;

class DownloadClickListener implements View.OnClickListener {

    /**
     * CancelDownloadConfirmListener reads all three fields.
     */
    final DownloadVideoActivity activity;
    final SubjectItemHolder item;
    final String subject;

    DownloadClickListener(DownloadVideoActivity activity, SubjectItemHolder item, String subject) {
        this.activity = activity;
        this.item = item;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        if (item.enabled) {
            // 取消下载
            AppUtils.showYesNoDialog("您确定要取消下载吗?", "取消", "不取消", new CancelDownloadConfirmListener(this), null);
        } else {
            activity.startDownloadTask(item);
        }
    }

}
