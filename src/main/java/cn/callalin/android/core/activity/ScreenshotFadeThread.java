/*
 * Fades the white screenshot overlay out on a background thread, removes it, and then posts the
 * share broadcast. Every UI change is posted to webView.handler.
 */
package cn.callalin.android.core.activity;

import java.io.File;

import cn.callalin.android.core.utils.StringUtils;

class ScreenshotFadeThread extends Thread {
    ScreenshotFadeThread(ScreenshotRunnable task, File photoFile) {
        this.task = task;
        this.photoFile = photoFile;
    }

    final ScreenshotRunnable task;
    final File photoFile;

    @Override
    public void run() {
        for (int i = 0; i < 20; i++) {
            StringUtils.sleep(50);
            // Alpha falls by 12.75 on each 50 ms step: i=0 gives 0xFFFFFFFF and i=19 gives alpha
            // 12, so the overlay goes from opaque to nearly clear white in about one second.
            task.webView.handler.post(new FadeColorRunnable(this, (int) (255 - 12.75 * i) << 24 | 0xffffff));
        }
        task.webView.handler.post(new RemoveOverlayRunnable(this));
        // Waits for flags[0], which ScreenshotRunnable sets after takeScreenShot returns, before
        // sending the share broadcast.
        while (!task.flags[0]) {
            StringUtils.sleep(50);
        }
        task.webView.handler.post(new SendShareBroadcastRunnable(this));
    }
}
