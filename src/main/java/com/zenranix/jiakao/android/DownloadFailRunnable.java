/*
 * Puts the download panel back after a failed download. The start image and the text return to
 * their initial look, the panel's DownloadStatus becomes STATE_RESTART, and a short toast asks the
 * user to check the SD card.
 */
package com.zenranix.jiakao.android;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.xue.xi.jkbt.R;

class DownloadFailRunnable implements Runnable {
    final SubjectDownloadListener listener;

    DownloadFailRunnable(SubjectDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ImageView downloadImage = (ImageView) listener.activity.findViewById(R.id.download_start_image);
        TextView downloadText = (TextView) listener.activity.findViewById(R.id.download_start_text);
        downloadImage.setImageResource(R.drawable.start_download);
        downloadText.setText("开始");

        // The panel's tag must hold a DownloadStatus, and LeftPanelClickListener reads it to pick
        // restartDownload on the next tap.
        DownloadStatus status = (DownloadStatus) listener.panel.getTag();
        status.setState(DownloadStatus.STATE_RESTART);

        Toast.makeText(listener.activity, "下载失败，请确认SD卡是否可用！", Toast.LENGTH_SHORT).show();
    }
}
