/*
 * Confirms a download cancellation from the dialog's positive button, telling the activity about
 * the cancel with status 300 and resetting the subject's task.
 */
package com.zenranix.jiakao.android;

import android.content.DialogInterface;

import com.zenranix.jiakao.android.utils.AppUtils;

class CancelDownloadConfirmListener implements DialogInterface.OnClickListener {

    final DownloadClickListener clickListener;

    CancelDownloadConfirmListener(DownloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 取消下载
        clickListener.activity.sendDownloadChanged(300, clickListener.item.path);
        clickListener.activity.resetTask(clickListener.subject);
        // Any subject other than "ke2", including null, falls to the subject-three toast.
        if ("ke2".equals(clickListener.subject)) {
            AppUtils.showToast(clickListener.activity, "科目二视频点击取消");
        } else {
            AppUtils.showToast(clickListener.activity, "科目三视频点击取消");
        }
    }

}
