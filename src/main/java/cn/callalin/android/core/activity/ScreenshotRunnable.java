/*
 * Takes a screenshot for sharing. It plays the capture sound, writes the screen into a new
 * internal file named with the current time in milliseconds plus ".jpg", sets flags[0], and starts
 * ScreenshotFadeThread, which fades the overlay and then broadcasts the share. Its fields are the
 * shared context that the fade thread and its posted runnables read.
 */
package cn.callalin.android.core.activity;

import android.view.View;
import android.view.WindowManager;

import java.io.File;

import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;

class ScreenshotRunnable implements Runnable {
    ScreenshotRunnable(HTML5WebView webView, boolean[] flags, View overlay, WindowManager windowManager, String shareMessage, String shareType) {
        this.webView = webView;
        this.flags = flags;
        this.overlay = overlay;
        this.windowManager = windowManager;
        this.shareMessage = shareMessage;
        this.shareType = shareType;
    }

    final HTML5WebView webView;
    final boolean[] flags;
    final View overlay;
    final WindowManager windowManager;
    final String shareMessage;
    final String shareType;

    @Override
    public void run() {
        webView.soundPool.play(webView.captureSoundId, 1, 1, 1, 0, 1);
        File photoFile = FileUtils.createInternalFile(System.currentTimeMillis() + ".jpg");
        webView.takeScreenShot(photoFile);
        // Set only after takeScreenShot returns, so the fade thread cannot stop waiting before the
        // capture call has finished.
        flags[0] = true;
        new ScreenshotFadeThread(this, photoFile).start();
    }
}
