/*
 * Applies download status messages to the video list's UI. The message's what code picks the
 * stage: progress, total size, download done, unpack done, download failed or unpack failed. obj
 * gives the key used to find the item, and arg1 carries the progress or the size.
 */
package com.zenranix.jiakao.android;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.callalin.android.core.utils.StringUtils;

import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.xue.xi.jkbt.R;

class DownloadVideoHandler extends Handler {
    final DownloadVideoActivity activity;

    DownloadVideoHandler(DownloadVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages that arrive after the activity starts finishing are dropped, so the views of a
        // closing screen are not touched.
        if (activity.isFinishing()) {
            return;
        }
        int what = msg.what;
        String path = String.valueOf(msg.obj);
        // Looked up with the same string as path; a null obj becomes the string "null".
        SubjectItemHolder item = activity.getHolder(String.valueOf(msg.obj));
        switch (what) {
            case -2000: // 下载进度
                int progress = msg.arg1;
                activity.updateProgress(path, progress);
                break;
            case -3000: // 文件总大小
                int totalLen = msg.arg1;
                item.subtitleText.setText(activity.formatSize(totalLen));
                break;
            case -4000: // 下载完成
                item.subtitleText.setText("下载完成，正在解压...");
                break;
            case -5000: // 解压完成
                // Unpacked: the item shows as downloaded.
                activity.updateTaskView(item);
                break;
            case -4500: // 下载失败
                item.imageView.setImageResource(R.drawable.main_icon_download);
                // Clearing enabled makes the next click on the button start a new download rather
                // than ask to cancel.
                item.enabled = false;
                item.selected = false;
                if (StringUtils.isNetworkAvailable()) {
                    Toast.makeText(activity, "下载失败，请确认手机网络连接通畅，SD卡能用！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "下载失败，请重试！", Toast.LENGTH_SHORT).show();
                }
                break;
            case -6000: // 解压失败
                activity.resetTask(path);
                JiaKaoMiscUtils.showToast(activity, "解压文件失败！请检查SD卡是否可用！");
                break;
        }
    }
}
