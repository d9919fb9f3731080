/*
 * Handles the outcome of an image download lookup started by a click: a non-blank URL is passed to
 * a DownloadUrlRunnable on the UI thread, otherwise the failure is reported.
 */
package com.zenranix.jiakao.android;

import android.view.View;

import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.zenranix.jiakao.android.utils.ResultCallback;

class DownloadImageResultCallback implements ResultCallback {
    final DownloadImageClickListener click;
    final View view;

    DownloadImageResultCallback(DownloadImageClickListener click, View view) {
        this.click = click;
        this.view = view;
    }

    @Override
    public void onResult(String resultUrl, int resultVersion) {
        if (JiaKaoMiscUtils.isNotBlank(resultUrl)) {
            click.activity.runOnUiThread(new DownloadUrlRunnable(this, resultUrl));
        } else {
            // Makes the view clickable again so the user can retry.
            view.setClickable(true);
            JiaKaoMiscUtils.showToast(click.activity, "下载失败，请检查网络连接后重试！");
        }
    }
}
