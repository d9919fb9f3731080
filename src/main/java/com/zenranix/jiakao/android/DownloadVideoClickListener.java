/*
 * Opens DownloadVideoActivity from MyWebView. For subject 2 or 3, when the settings report that
 * subject's videos as not yet downloaded, it also adds a startKeMu extra of ke2 or ke3 and shows a
 * toast.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.view.View;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.utils.AppUtils;

class DownloadVideoClickListener implements View.OnClickListener{
    final MyWebView myWebView;

    DownloadVideoClickListener(MyWebView myWebView) {
        this.myWebView = myWebView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.myWebView, DownloadVideoActivity.class);
        // Any other subject, or one already downloaded, still opens the activity, but with no
        // startKeMu extra and no toast.
        if (this.myWebView.subject == 2) {
            if (!MyApplication.getInstance().getSettings().isKemu2Downloaded()) {
                intent.putExtra("startKeMu", "ke2");
                AppUtils.showToast(this.myWebView, "科二视频下载");
            }
        } else if (this.myWebView.subject == 3 && !MyApplication.getInstance().getSettings().isKemu3Downloaded()) {
            intent.putExtra("startKeMu", "ke3");
            AppUtils.showToast(this.myWebView, "科三视频下载");
        }
        this.myWebView.startActivity(intent);
    }
}
