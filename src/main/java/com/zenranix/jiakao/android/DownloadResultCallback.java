/*
 * Receives the result of a video URL lookup. A non-blank result is stored as the item's videoUrl
 * and the download service starts on the UI thread; a blank one shows a network-failure toast.
 */
package com.zenranix.jiakao.android;

import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.zenranix.jiakao.android.utils.ResultCallback;

class DownloadResultCallback implements ResultCallback {

    final DownloadVideoActivity activity;
    final SubjectItemHolder item;

    DownloadResultCallback(DownloadVideoActivity activity, SubjectItemHolder item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onResult(String result, int errorCode) {
        if (JiaKaoMiscUtils.isNotBlank(result)) {
            item.videoUrl = result;
            activity.runOnUiThread(new DownloadFinishRunnable(this));
        } else {
            JiaKaoMiscUtils.showToast(activity, "下载失败，请检查网络连接后重试！");
        }
    }

}
