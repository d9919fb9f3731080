/*
 * Sends the "action_callalin_share" broadcast that ends the screenshot flow, carrying the photo
 * path and the share message and type.
 */
package cn.callalin.android.core.activity;

import android.content.Intent;

class SendShareBroadcastRunnable implements Runnable {
    SendShareBroadcastRunnable(ScreenshotFadeThread owner) {
        this.owner = owner;
    }

    final ScreenshotFadeThread owner;

    @Override
    public void run() {
        Intent intent = new Intent("action_callalin_share");
        // photo_path is left out when no file was created; the message and type are always added.
        if (owner.photoFile != null) {
            intent.putExtra("photo_path", owner.photoFile.getAbsolutePath());
        }
        intent.putExtra("share_protocol_message", owner.task.shareMessage);
        intent.putExtra("share_protocol_type", owner.task.shareType);
        owner.task.webView.sendBroadcast(intent);
    }
}
