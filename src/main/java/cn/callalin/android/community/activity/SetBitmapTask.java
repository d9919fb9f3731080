/*
 * UI-thread step of LoadImageTask's local-path branch. It sets the decoded bitmap on the parent
 * task's PhotoView.
 */
package cn.callalin.android.community.activity;

import android.graphics.Bitmap;

class SetBitmapTask implements Runnable {

    final LoadImageTask parent;
    final Bitmap bitmap;

    SetBitmapTask(LoadImageTask loadImageTask, Bitmap bitmap) {
        this.parent = loadImageTask;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        parent.photoView.setImageBitmap(bitmap);
    }
}
