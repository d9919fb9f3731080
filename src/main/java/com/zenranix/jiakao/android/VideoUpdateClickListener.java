/*
 * Confirming the update dialog points the activity at the new video URL, resets the download
 * panel, swaps the download image for the panel and starts the download.
 */
package com.zenranix.jiakao.android;

import android.content.DialogInterface;
import android.view.View;

import com.xue.xi.jkbt.R;

class VideoUpdateClickListener implements DialogInterface.OnClickListener {
    final VideoUpdatePrompt prompt;

    VideoUpdateClickListener(VideoUpdatePrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        prompt.callback.activity.downloadUrl = prompt.url;
        // Same steps as DownloadUrlRunnable, except that initDownloadPanel runs first, after
        // downloadUrl is set and before the panel is shown.
        prompt.callback.activity.initDownloadPanel();
        prompt.callback.activity.findViewById(R.id.download_image).setVisibility(View.GONE);
        prompt.callback.activity.findViewById(R.id.download_panel).setVisibility(View.VISIBLE);

        prompt.callback.activity.startDownload();
    }
}
