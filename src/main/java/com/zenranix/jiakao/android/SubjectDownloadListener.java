/*
 * Relays subject package download events to SubjectActivity: start and progress become handler
 * messages carrying the total and downloaded sizes, and the total length is saved in settings for
 * the current subject. Failures are reported on the UI thread, and completion locks both panels
 * before the activity unpacks the file. maxSize is set by onStart and read by onProgress, so
 * progress before onStart reports a max of zero.
 */
package com.zenranix.jiakao.android;

import android.os.Message;
import android.view.View;

import cn.callalin.android.core.download.DownloadListener;
import cn.callalin.android.core.download.DownloadManager;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.zenranix.jiakao.android.utils.SubjectUtils;
import com.xue.xi.jkbt.R;

import java.io.File;

class SubjectDownloadListener implements DownloadListener {
    final SubjectActivity activity;
    private int maxSize;
    View panel;

    SubjectDownloadListener(SubjectActivity activity) {
        this.activity = activity;
        panel = activity.findViewById(R.id.left_panel);
        maxSize = 0;
    }

    @Override
    public void onStart(int length) {
        // Kept so that later onProgress messages can report the same total.
        maxSize = length;
        //继续下载
        int currentSize = DownloadManager.getInstance().getDownloadedSize(activity.downloadUrl);

        Message msg = new Message();
        msg.getData().putInt("max", length);
        msg.getData().putInt("size", currentSize);
        if (activity.handler != null) {
            activity.handler.sendMessage(msg);
        }

        // Only the list type "subjectTow" stores its size as kemu 2; every other list type is
        // stored as kemu 3.
        if ("subjectTow".equals(activity.listType)) {
            MyApplication.getInstance().getSettings().setKemu2Size((long)length);
        } else {
            MyApplication.getInstance().getSettings().setKemu3Size((long)length);
        }
    }

    @Override
    public void onError() {
        SubjectUtils.startUpdateCounter(activity.currentType, false);
        activity.runOnUiThread(new DownloadFailRunnable(this));
    }

    @Override
    public void onProgress(int currentSize) {
        Message msg = new Message();
        msg.getData().putInt("max", maxSize);
        msg.getData().putInt("size", currentSize);
        // Progress is dropped once the activity is finishing, unlike the first message sent in
        // onStart.
        if (activity.handler != null && !activity.isFinishing()) {
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFinish(File filePath) {
        // Both panels stop taking clicks so they cannot be tapped again while the file is
        // unpacked.
        panel.setClickable(false);
        activity.findViewById(R.id.right_panel).setClickable(false);
        JiaKaoMiscUtils.showToast(activity, "下载完成！正在解压...");
        SubjectUtils.startUpdateCounter(activity.currentType, true);
        activity.handleDownloadFile(filePath, panel);
    }
}
