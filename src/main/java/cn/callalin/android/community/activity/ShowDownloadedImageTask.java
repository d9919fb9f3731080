/*
 * Posted by DeleteImagePagerAdapter.loadImage through runOnUiThread after a download and decode.
 * It sets the bitmap on the target view, so the view is touched only on the UI thread.
 */
package cn.callalin.android.community.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ShowDownloadedImageTask implements Runnable {

    final DeleteImagePagerAdapter adapter;
    final ImageView imageView;
    final Bitmap bitmap;

    ShowDownloadedImageTask(DeleteImagePagerAdapter adapter, ImageView imageView, Bitmap bitmap) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        imageView.setImageBitmap(bitmap);
    }
}
